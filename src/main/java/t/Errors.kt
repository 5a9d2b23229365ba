package t

// A camera error code.
class ErrorCode(@JvmField val a: Int)

// Camera ids in logs.
object CameraIds {
    fun b(cameraId: String?): String = "Camera $cameraId"
}
