package app.ui.actions

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.annotations.AnnotationNames
import app.annotations.RetentionAnnotation
import app.annotations.TargetAnnotation
import app.annotations.TargetMapper
import app.arguments.ArrayArgument
import app.arguments.EnumArgument
import app.async.Launcher
import app.binary.BinaryClass
import app.builtins.BuiltinNames
import app.compat.NameLookup
import app.compat.ScopeMembers
import app.constants.EnumConstant
import app.constants.UnsupportedConstant
import app.core.ScopeArrays
import app.coroutines.Continuation2
import app.descriptors.PropertyModelBase
import app.deserialize.ClassExclusions
import app.deserialize.LoadingComponents
import app.erasure.ErasureKey
import app.errors.ErrorKind
import app.errors.ErrorTypes
import app.index.ClassIndexOwner
import app.jvmbuiltins.BuiltinSettings
import app.jvmbuiltins.BuiltinsHolder
import app.kinds.RetentionKind
import app.lazy.DeferredList
import app.loaded.LoadedAlias
import app.loaded.LoadedClass
import app.loaded.LoadedNames
import app.loading.LoaderComponents
import app.lookup.NameSource
import app.members.FunctionMember
import app.members.NamedMember
import app.members.PropertyMember
import app.members.TypeParameterMember
import app.names.ClassRef
import app.names.SimpleName
import app.nametable.NameTable
import app.overrides.OverrideResolver
import app.packages.PackageScopes
import app.pending.PendingAction
import app.proto.FunctionProto
import app.proto.PropertyProto
import app.reflect.FunctionHandle
import app.reflect.MutablePropertyAccessor
import app.reflect.MutablePropertyModel
import app.reflect.PropertyAccessor
import app.reflect.PropertyModel
import app.reflect.TypeHandle
import app.reflect.TypeParameterHandle
import app.render.OptionProperty
import app.render.OptionsAdjuster
import app.render.RenderOptions
import javax.swing.Renderer
import app.scopes.DeclaredMembers
import app.scopes.MemberLookup
import app.scopes.OverrideCollector
import app.scopes.SubstitutedLookup
import app.search.SearchListViewModel
import app.search.SearchNextPageTask
import app.strictness.StrictnessSettings
import app.templates.NextPageTask
import app.templates.TemplateListViewModel
import app.toggle.ToggleModel
import app.types.ParameterOwner
import app.types.ResolvedType
import app.types.SupertypeSnapshot
import app.types.SupertypeSource
import app.types.TypeUtils
import app.types.TypeWrapper
import app.types.TypedArgument
import app.util.CollectionTrimmer
import jalvitro.mobile.ui.MainActivity
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Arrays
import kotlin.Unit

/**
 * One Function0 whose work is picked by arity. Each branch casts instance to the type it needs, so
 * instance and arity must be set as a matching pair.
 */
class TaskRunner(var instance: Any?, val arity: Int) : Function0<Any?> {

    /**
     * Leaves instance null, so it must be assigned before invoke, because every branch casts it to
     * a non-null type.
     */
    constructor(arity: Int) : this(null, arity)

    // Always runs the pending action branch, whatever number is passed.
    constructor(action: PendingAction, arity: Int) : this(action as Any?, 14)

    /**
     * Any arity without its own branch falls through to the BuiltinsHolder branch.
     */
    override fun invoke(): Any? = when (arity) {
        9 -> (instance as TypedArgument).type
        0 -> {
            val watcher = (instance as HomeViewModel).layoutWatcher
            (watcher.recyclerViewRef?.get() as RecyclerView?)?.let {
                it.getViewTreeObserver().addOnGlobalLayoutListener(watcher.layoutListener)
            }
            Unit
        }

        4 -> {
            // Builds one member scope per binary class in the package fragment. Classes the
            // factory returns null for are dropped, and the rest are compacted into an array.
            val scope = instance as PackageScopes
            (ScopeArrays.compact(scope.packageFragment.binaryClasses.values.mapNotNull {
                (scope.context.components as LoaderComponents).scopeFactory.createScope(scope.packageFragment, it as BinaryClass)
            }) as Collection<MemberLookup>).toTypedArray()
        }

        5 -> {
            val state = (instance as ToggleModel).toggle
            // The stored value must be a non-null Boolean, because a null makes the cast throw.
            state.update(null, (state.getValue() as Boolean).not())
            null
        }

        28 -> {
            // Annotation-style hash: sum of (value hash xor name hash * 127), arrays by content.
            var hash = 0
            // Summing makes the result independent of map iteration order. A null value throws at
            // the !! below.
            for ((key, value) in instance as Map<*, *>) {
                val name = key as String
                // Arrays are hashed by content, so two maps holding equal arrays get the same
                // hash.
                val valueHash = when (value) {
                    is BooleanArray -> Arrays.hashCode(value)
                    is CharArray -> Arrays.hashCode(value)
                    is ByteArray -> Arrays.hashCode(value)
                    is ShortArray -> Arrays.hashCode(value)
                    is IntArray -> Arrays.hashCode(value)
                    is FloatArray -> Arrays.hashCode(value)
                    is LongArray -> Arrays.hashCode(value)
                    is DoubleArray -> Arrays.hashCode(value)
                    is Array<*> -> Arrays.hashCode(value)
                    else -> value!!.hashCode()
                }
                // Example: a single entry "a" to 1 gives 97 * 127 = 12319, and 1 xor 12319 =
                // 12318.
                hash += valueHash xor (name.hashCode() * 127)
            }
            hash
        }

        2 -> {
            val argument = (instance as RetentionAnnotation).argument
            val enumArgument = argument as? EnumArgument
            val kind = if (enumArgument != null) {
                // The retention kind is looked up by the enum entry's name. An unknown name gives
                // null, and the result is then an empty map.
                TargetMapper.retentionByName[SimpleName.identifier(enumArgument.entry.name).asString()] as RetentionKind?
            } else {
                null
            }
            val constant = if (kind != null) {
                val fqName = BuiltinNames.retention
                val parent = fqName.parent()
                val shortName = androidx.fragment.app.q_2.d(parent, "parent(...)", fqName, "shortName(...)")
                // The constant refers to the enum class by its parent package and short name, with
                // the kind's name as the entry.
                EnumConstant(ClassRef(parent, shortName), SimpleName.identifier(kind.name))
            } else {
                null
            }
            if (constant != null) mapOf(AnnotationNames.value to constant) else emptyMap()
        }

        3 -> (instance as TargetAnnotation).argument.let { argument ->
            val targets = when (argument) {
                is ArrayArgument -> TargetMapper.mapTargets(argument.elements())
                is EnumArgument -> TargetMapper.mapTargets(listOf(argument))
                else -> null
            }
            if (targets != null) mapOf(AnnotationNames.allowedTargets to targets) else emptyMap()
        }

        23 -> {
            (instance as MainActivity).apply {
                showPopup(false); mainViewModel().store.putBoolean("show_popup", true)
            }
            Unit
        }

        6 -> {
            val viewModel = instance as TemplateListViewModel
            // If there is no pageable or next is empty, there are no more pages and nothing is
            // launched.
            val next = viewModel.pageable?.next ?: ""
            if (next.isNotEmpty()) {
                Launcher.launchDefault(viewModel.viewModelScope, null, null, NextPageTask(viewModel, next, null), 3)
            }
            null
        }

        7 -> {
            val viewModel = instance as SearchListViewModel
            // This has the same paging rule as the template list: an empty next cursor launches
            // nothing.
            val next = viewModel.pageable?.next ?: ""
            if (next.isNotEmpty()) {
                Launcher.launchDefault(viewModel.viewModelScope, null, null, SearchNextPageTask(viewModel, next, null), 3)
            }
            null
        }

        1 -> {
            val settings = instance as StrictnessSettings
            // Global level first, then the optional migration level, then one entry per
            // annotation. Example: ["warn", "under-migration:strict", "@X:ignore"].
            buildList {
                add(settings.globalLevel.description)
                settings.migrationLevel?.let { add("under-migration:" + it.description) }
                for ((key, value) in settings.levelsByAnnotation) {
                    add("@" + key + ":" + value.description)
                }
            }.toTypedArray()
        }

        8 -> {
            // Copies every non-static option property into a fresh options instance, then locks it.
            val changeOptions = OptionsAdjuster.INSTANCE
            val renderer = instance as Renderer
            val source = renderer.options
            val copy = RenderOptions()
            // Static fields are skipped. Fields that aren't OptionProperty keep the copy's own
            // defaults.
            for (field in RenderOptions::class.java.declaredFields) {
                if ((field.modifiers and Modifier.STATIC) == 0) {
                    // Private fields need this before get and set will work.
                    field.isAccessible = true
                    val property = field.get(source) as? OptionProperty ?: continue
                    val name = field.name
                    name.startsWith("is", false)
                    val owner = RenderOptions::class
                    val propertyName = field.name
                    val getterName = "get" + field.name.replaceFirstChar { it.uppercaseChar() }
                    kotlin.jvm.internal.w_2(owner, propertyName, getterName)
                    // The new property takes the source's initial value and is bound to the copy,
                    // not to the source.
                    field.set(copy, OptionProperty(property.initialValue, copy))
                }
            }
            changeOptions.invoke(copy)
            // The lock is set only after the adjuster runs, so the adjuster can still change
            // options.
            copy.locked = true
            Renderer(copy)
        }

        10 -> {
            instance as UnsupportedConstant
            throw NullPointerException()
        }

        11 -> {
            // The result is the declared members plus fake overrides resolved from all supertype
            // members.
            val scope = instance as DeclaredMembers
            val declared = scope.computeDeclared()
            val fakeOverrides = ArrayList<Any?>(3)
            val owner = scope.owner
            val supertypes = owner.typeConstructor().supertypes
            val inherited = ArrayList<Any?>()
            for (supertype in supertypes) {
                inherited.addAll(ScopeMembers.all((supertype as ResolvedType).memberScope(), null, 3) as Iterable<*>)
            }
            val byName = inherited.filterIsInstance<NamedMember>().groupBy { it.name }
            for ((name, members) in byName) {
                // Functions and properties that share a name are resolved separately. Only
                // functions get declared members as candidates.
                val byKind = members.groupBy { it is FunctionMember }
                for ((isFunction, group) in byKind) {
                    val resolver = OverrideResolver.DEFAULT
                    val fromCurrent = if (isFunction) {
                        declared.filter { (it as FunctionMember).name == name }
                    } else {
                        emptyList()
                    }
                    // The collector adds the resolved overrides into fakeOverrides.
                    resolver.resolve(name, group, fromCurrent, owner, OverrideCollector(fakeOverrides, scope))
                }
            }
            (declared as Collection<*>) + (CollectionTrimmer.trim(fakeOverrides) as Iterable<*>)
        }

        12 -> (instance as TypeWrapper).delegate().compute()

        13 -> {
            val lookup = instance as SubstitutedLookup
            lookup.substitute(ScopeMembers.all(lookup.workerScope, null, 3))
        }

        14 -> {
            (instance as PendingAction).execute()
            null
        }

        15 -> {
            // LinkedHashMap keeps the index's insertion order in the result.
            val keys = ((instance as ClassIndexOwner).index.table as LinkedHashMap<*, *>).keys
            keys.filter {
                val classRef = it as ClassRef
                // Only top-level classes (relative name with a root parent) are kept, minus the
                // excluded ones.
                classRef.relativeName.parent().isRoot() && !ClassExclusions.excluded.contains(classRef)
            }.map { (it as ClassRef).shortName() }
        }

        16 -> {
            // Collects the names of properties inherited from supertypes, plus every function and
            // property name in the proto.
            val source = instance as NameSource
            val names = HashSet<Any?>()
            val loadedClass = source.owner as LoadedClass
            val iterator = (loadedClass.typeConstructor.supertypes as Collection<*>).iterator()
            while (iterator.hasNext()) {
                for (member in ScopeMembers.all((iterator.next() as ResolvedType).memberScope(), null, 3) as Collection<*>) {
                    if (member !is PropertyModelBase && member !is PropertyMember) {
                        continue
                    }
                    names.add((member as NamedMember).name)
                }
            }
            val proto = loadedClass.proto
            val context = loadedClass.context
            for (function in proto.functionList) {
                names.add(NameLookup.nameAt(context.nameTable as NameTable, (function as FunctionProto).nameIndex))
            }
            for (property in proto.propertyList) {
                names.add(NameLookup.nameAt(context.nameTable as NameTable, (property as PropertyProto).nameIndex))
            }
            names + names
        }

        17 -> {
            val loadedNames = instance as LoadedNames
            val extra = loadedNames.extraNames()
            // The result is null whenever extraNames is null. Otherwise it is the union of all
            // three name sets.
            if (extra != null) loadedNames.knownNames() + loadedNames.data.byName.keys + extra else null
        }

        18 -> {
            val alias = instance as LoadedAlias
            val context = alias.context
            (context.components as LoadingComponents).loader.load(alias.proto, context.nameTable as NameTable).toList()
        }

        19 -> SupertypeSnapshot((instance as SupertypeSource).computeSupertypes())

        20 -> TypeUtils.defaultType((instance as ParameterOwner).parameter as TypeParameterMember)

        // The key's text goes into the error type so the failing bound can be identified.
        21 -> ErrorTypes.create(ErrorKind.CANNOT_COMPUTE_ERASED_BOUND, (instance as ErasureKey).toString())

        // Gives null when no computation is set.
        22 -> (instance as DeferredList).computation?.invoke() as List<*>?

        24 -> {
            // For suspend functions the real return type is the lower bound of the continuation's type argument.
            val function = instance as FunctionHandle
            var returnType: Type? = null
            if (function.isSuspend) {
                val type = function.caller().parameterTypes().lastOrNull() as? ParameterizedType
                if (type != null && type.rawType == Continuation2::class.java) {
                    val argument = type.actualTypeArguments.singleOrNull() as? WildcardType
                    if (argument != null) {
                        val lowerBounds = argument.lowerBounds
                        if (lowerBounds != null) {
                            // Example: a last parameter of Continuation<? super String> gives
                            // String.
                            returnType = lowerBounds.first()
                        }
                    }
                }
            }
            // Non-suspend functions, or a last parameter that isn't a Continuation, fall back to
            // the declared return type.
            returnType ?: function.caller().returnType
        }

        25 -> PropertyAccessor(instance as PropertyModel)

        26 -> MutablePropertyAccessor(instance as MutablePropertyModel)

        27 -> {
            val upperBounds = (instance as TypeParameterHandle).descriptor.upperBounds
            // Each upper bound is wrapped with a null second argument.
            upperBounds.map { TypeHandle(it as ResolvedType, null) }
        }

        else -> (instance as BuiltinsHolder).let { holder ->
            ((holder.settingsProvider
                ?: throw AssertionError("JvmBuiltins instance has not been initialized properly"))
                .invoke() as BuiltinSettings).also { holder.settingsProvider = null }
        }
    }
}
