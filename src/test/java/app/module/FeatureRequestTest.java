package app.module;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import features.ApiFeature;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeatureRequestTest {
    @Test
    public void parcelRoundTripReadsBackEqual() {
        FeatureRequest request = new FeatureRequest(new ArrayList(Arrays.asList(new ApiFeature("barcode", 1), new ApiFeature("face", 3))), true, "token", null);
        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(request, FeatureRequest.CREATOR.createFromParcel(parcel));
        assertEquals(0, parcel.dataAvail());
    }
}
