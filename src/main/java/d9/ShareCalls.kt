package d9

// A share call: the share's result manager (Y) and the call's result (Z).
class ShareCall(@JvmField val Y: Any?, @JvmField val Z: Any?)
