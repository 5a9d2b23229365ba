package t

// A camera error code.
class i_2(@JvmField val a: Int)

// Camera ids in logs.
object o_2 {
    fun b(cameraId: String?): String = "Camera $cameraId"
}
