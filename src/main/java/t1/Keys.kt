package t1

// A preferences key.
class PreferenceKey(@JvmField val a: String)
