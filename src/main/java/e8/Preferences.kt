package e8

// The preferences plugin's store (c).
class c_2(@JvmField val c: p1.c0_2)
