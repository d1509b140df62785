package com.welredor.queryengine.state

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder

/**
 * The state of one query: Absent, a Failure, or a [Versioned] payload. Written and read as the
 * JSON form of [Serialize] and [Parse].
 */
@Serializable(with = CRDTStateSerializer::class)
data class CRDTState(val state: ExtendedAlgebra<Versioned>) {
  constructor(versioned: Versioned) : this(ExtendedAlgebra.Value(versioned))

  constructor(commands: PrimitiveCommands?, payload: Payload) : this(Versioned(commands, payload))

  /** A string-keyed unbounded group of the given states. */
  constructor(map: Map<String, CRDTState>) : this(null, Payload.Group(map.toUnboundedGroup()))

  fun isNull(): Boolean = state is ExtendedAlgebra.Absent

  fun clean(): CRDTState = CRDTState(state.map { it.clean() })

  private fun group(): CRDTGroup? =
    when (val payload = state.value()?.payload) {
      is Payload.Group -> payload.value
      is Payload.NumericGroup -> payload.value
      else -> null
    }

  fun asUnboundedGroup(): CRDTGroup.Unbounded? = group() as? CRDTGroup.Unbounded

  fun asWindowedGroup(): CRDTGroup.Windowed? = group() as? CRDTGroup.Windowed

  fun asCountLimitedGroup(): CRDTGroup.CountLimit? = group() as? CRDTGroup.CountLimit

  fun asUniqueLimitedGroup(): CRDTGroup.UniqueLimit? = group() as? CRDTGroup.UniqueLimit

  @Suppress("UNCHECKED_CAST")
  fun asMap(): Map<String, CRDTState>? = asUnboundedGroup()?.value as Map<String, CRDTState>?

  private fun tuple(): List<ExtendedAlgebra<NumberValue>>? = (state.value()?.payload as? Payload.Tuple)?.value

  /** The first number of a tuple state. */
  fun asNumberValue(): NumberValue? = tuple()?.firstOrNull()?.value()

  /** The first two numbers of a tuple state; a missing slot reads as 0. */
  fun asPair(): Pair<NumberValue, NumberValue>? =
    tuple()?.let { Pair(it.getOrNull(0)?.value() ?: ZERO, it.getOrNull(1)?.value() ?: ZERO) }

  /** Puts the given commands on this state where it carries none of its own. */
  fun withPrimitiveCommands(commands: PrimitiveCommands?): CRDTState =
    CRDTState(state.map { if (it.commands == null) it.copy(commands = commands) else it })

  fun dropPrimitiveCommands(): CRDTState = CRDTState(state.map { it.copy(commands = null) })

  companion object {
    private val ZERO = NumberValue.LongValue(0)

    @JvmField
    val Null = CRDTState(ExtendedAlgebra.Absent)

    fun SingletonTupleState(op: PrimitiveOperation, n: Long): CRDTState =
      CRDTState(PrimitiveCommands(listOf(op)), Payload.Tuple(listOf(ExtendedAlgebra.Value(NumberValue.LongValue(n)))))

    fun SingletonTupleStateWithDouble(op: PrimitiveOperation, n: Number): CRDTState =
      CRDTState(PrimitiveCommands(listOf(op)), Payload.Tuple(listOf(ExtendedAlgebra.Value(NumberValue.DoubleValue(n.toDouble())))))
  }
}

/** A payload with the commands that say how its number layers combine; null means MAX for all. */
data class Versioned(val commands: PrimitiveCommands?, val payload: Payload) {
  fun clean(): Versioned = copy(payload = payload.clean())
}

sealed interface Payload {
  fun isEmpty(): Boolean

  fun clean(): Payload = this

  /** A group keyed by strings. */
  data class Group(val value: CRDTGroup) : Payload {
    override fun isEmpty(): Boolean = value.isEmpty()

    override fun clean(): Payload = Group(value.clean())
  }

  /** A group keyed by [NumberValue]s. */
  data class NumericGroup(val value: CRDTGroup) : Payload {
    override fun isEmpty(): Boolean = value.isEmpty()

    override fun clean(): Payload = NumericGroup(value.clean())
  }

  /** Number layers, combined one by one under the state's commands. */
  data class Tuple(val value: List<ExtendedAlgebra<NumberValue>>) : Payload {
    override fun isEmpty(): Boolean = value.isEmpty()
  }
}

/** The operations of a state, as parsed from a string such as "pv3". */
data class PrimitiveCommands(val value: List<PrimitiveOperation>) : List<PrimitiveOperation> by value

sealed interface NumberValue : Comparable<NumberValue> {
  val number: Number

  operator fun plus(other: NumberValue): NumberValue =
    if (this is LongValue && other is LongValue) LongValue(number + other.number)
    else DoubleValue(number.toDouble() + other.number.toDouble())

  operator fun times(other: NumberValue): NumberValue =
    if (this is LongValue && other is LongValue) LongValue(number * other.number)
    else DoubleValue(number.toDouble() * other.number.toDouble())

  override fun compareTo(other: NumberValue): Int =
    if (this is LongValue && other is LongValue) number.compareTo(other.number)
    else number.toDouble().compareTo(other.number.toDouble())

  data class LongValue(override val number: Long) : NumberValue

  data class DoubleValue(override val number: Double) : NumberValue
}

/** The larger of two optional keys; a null side gives the other. */
fun getMax(a: Comparable<Any>?, b: Comparable<Any>?): Comparable<Any>? =
  when {
    a == null -> b
    b == null -> a
    else -> if (a >= b) a else b
  }

/** Orders lists entry by entry; where one is a prefix of the other, the shorter comes first. */
fun <A> listComparator(comparator: Comparator<A>): Comparator<List<A>> =
  Comparator { xs, ys ->
    xs.zip(ys).firstNotNullOfOrNull { (x, y) -> comparator.compare(x, y).takeIf { it != 0 } }
      ?: xs.size.compareTo(ys.size)
  }

@Suppress("UNCHECKED_CAST")
internal fun <K> Map<K, CRDTState>.keyed() = this as Map<Comparable<Any>, CRDTState>

@Suppress("UNCHECKED_CAST")
private fun Comparable<*>?.keyed() = this as Comparable<Any>?

@Suppress("UNCHECKED_CAST")
fun <K> Map<K, CRDTState>.toUnboundedGroup(): CRDTGroup = CRDTGroup.Unbounded(this as Map<Any?, CRDTState>)

fun <K : Comparable<*>> Map<K, CRDTState>.toWindowedGroup(key: Comparable<*>?): CRDTGroup = windowedGroup(key, this)

fun <K : Comparable<*>> Map<K, CRDTState>.toCountLimitGroup(n: Int, limit: Comparable<*>?): CRDTGroup = countLimitGroup(n, limit, this)

fun <K : Comparable<*>> Map<K, CRDTState>.toUniqueLimitGroup(n: Int, limit: Comparable<*>?): CRDTGroup = uniqueLimitGroup(n, limit, this)

/** The groups over keys of one comparable type (strings or [NumberValue]s). */
fun windowedGroup(key: Comparable<*>?, group: Map<out Comparable<*>, CRDTState>): CRDTGroup.Windowed = CRDTGroup.Windowed(key.keyed(), group.keyed())

fun countLimitGroup(n: Int, limit: Comparable<*>?, group: Map<out Comparable<*>, CRDTState>): CRDTGroup.CountLimit =
  CRDTGroup.CountLimit(n, limit.keyed(), group.keyed())

fun uniqueLimitGroup(n: Int, limit: Comparable<*>?, group: Map<out Comparable<*>, CRDTState>): CRDTGroup.UniqueLimit =
  CRDTGroup.UniqueLimit(n, limit.keyed(), group.keyed())

/** Merges query states: join (idempotent), append (accumulating) and delta (what x holds beyond y). */
interface CRDTMerger {
  fun join(x: CRDTState, y: CRDTState): CRDTState

  fun append(x: CRDTState, y: CRDTState): CRDTState

  fun delta(x: CRDTState, y: CRDTState): CRDTState

  companion object {
    operator fun invoke(): CRDTMerger = MungerImpl
  }
}

/** Writes a state as its JSON form ([Serialize]) and reads it back ([Parse]). */
object CRDTStateSerializer : KSerializer<CRDTState> {
  override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

  override fun serialize(encoder: Encoder, value: CRDTState) =
    (encoder as JsonEncoder).encodeJsonElement(Serialize.toJson(value))

  override fun deserialize(decoder: Decoder): CRDTState =
    Parse.fromJsonElementOrThrow((decoder as JsonDecoder).decodeJsonElement())
}
