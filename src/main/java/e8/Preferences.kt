package e8

// The preferences plugin's store (c).
class Preferences(@JvmField val c: p1.DataStore)
