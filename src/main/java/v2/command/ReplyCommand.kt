package v2.command

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * A command that a layout binds to a view event: the binding adapters call [execute] for events
 * without a value (a click) and [execute] with the value for events that carry one (checked state,
 * text, selected position).
 *
 * Java builds it from `() -> {}` (an [Action]) or from `t -> {}` (a [Consumer]); Kotlin writes
 * `ReplyCommand<Any> { ... }` for an action and `ReplyCommand<Int>(consumer = { ... })` for a
 * consumer.
 */
class ReplyCommand<T> @JvmOverloads constructor(
    private val consumer: Consumer<T>? = null,
    private val action: Action? = null
) {

    constructor(action: Action) : this(null, action)

    /**
     * Runs the action. A command built from a consumer has none, so this does nothing.
     */
    fun execute() {
        action?.run()
    }

    /**
     * Passes the value to the consumer. A command built from an action runs the action instead,
     * without the value.
     */
    fun execute(parameter: T) {
        if (consumer != null) {
            consumer.accept(parameter)
        } else {
            execute()
        }
    }
}
