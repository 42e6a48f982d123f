/*
 * Holds one of two deferred zero-argument actions, chosen by the constructor that built it:
 * unregistering a key from a KeyRegistryOwner's registry, or applying a flag to a ControlledItem
 * through an ItemController. Each constructor fixes kind, and invoke later casts target and
 * argument back to the types that constructor accepted.
 */
package app.ui.host

import app.controls.ControlledItem
import app.controls.ItemController
import app.registry.KeyRegistryOwner

/**
 * kind 값에 따라 키 등록 해제 또는 항목 상태 반영을 수행하는 지연 실행 람다입니다.
 */
class DeferredAction : kotlin.jvm.internal.Lambda<Any?>, () -> Any? {
    val kind: Int
    val flag: Boolean
    val target: Any
    val argument: Any

    constructor(flag: Boolean, target: KeyRegistryOwner, argument: String) : super(0) {
        this.kind = 0
        this.flag = flag
        this.target = target
        this.argument = argument
    }

    constructor(target: ItemController, argument: ControlledItem, flag: Boolean) : super(0) {
        this.kind = 1
        this.flag = flag
        this.target = target
        this.argument = argument
    }

    override fun invoke(): Any = when (this.kind) {
        0 -> {
            // With the first constructor, flag gates the unregister: when it is false, invoke does
            // nothing and returns Unit.
            if (this.flag) {
                val registryOwner = this.target as KeyRegistryOwner
                val key = this.argument as String
                registryOwner.registry.unregister(key)
            }
            Unit
        }
        else -> {
            (this.target as ItemController).applyFlag(this.argument as ControlledItem, this.flag)
            Unit
        }
    }
}
