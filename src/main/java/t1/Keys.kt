package t1

// A preferences key.
class d_2(@JvmField val a: String)
