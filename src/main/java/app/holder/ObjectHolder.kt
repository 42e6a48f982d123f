package app.holder

/**
 * A fresh holder made per call by ObjectFactoryCallable. No evidence beyond that caller, which
 * passes only the kind number 0 and keeps no reference to the holder.
 */
class ObjectHolder(val kind: Int)
