/*
 * Serves the member's message board: remote fetches are saved into local storage, and screens
 * observe the stored list or a single message. Refresh methods pass through the error handler and
 * switch to the foreground. `markAsRead` and `deleteMessage` compose only the error handler.
 * `MessageModelHandler` supplies the concrete message class and keeps a stored body when a fetched
 * message arrives without one.
 */
package com.talronor.clm.mobileapp.communication.data

import com.talronor.clm.mobileapp.communication.MessageBoardContract
import com.talronor.clm.mobileapp.communication.data.model.Message
import com.talronor.clm.mobileapp.communication.data.model.realm.MessageImpl
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import com.talronor.clm.mobileapp.core.data.repository.filter.Order
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.core.util.ClmOptional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class MessageBoardUseCase(
    private val repository: MessageBoardContract.CommunicationRepository,
    private val predicateFactory: PredicateFactory,
    private val errorHandler: Architecture.ErrorHandler,
    private val schedulerApplier: Architecture.SchedulerApplier
) : MessageBoardContract.UseCase {

    /**
     * Counts only the NEW status. The result is mapped from the repository's `Single` with no
     * error handler or scheduler change here.
     */
    override fun getUnreadMessagesCount(): Single<Int> =
        repository.fetchMessagesCount(Message.STATUS_NEW).map { it.count }

    /**
     * Both statuses go in one call, and the whole fetched list is saved only after the fetch
     * succeeds.
     */
    override fun refreshMessages(): Completable =
        repository.getRemoteMessages(listOf(Message.STATUS_NEW, Message.STATUS_READ))
            .flatMapCompletable { repository.save(it) }
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())

    /**
     * Sorted by `sendDate` descending, so the newest message comes first in every emission.
     */
    override fun getMessages(): Observable<List<Message>> =
        repository.getLocalMessages(predicateFactory.sort(null, Message.FIELD_SEND_DATE, Order.DESCENDING))

    /**
     * Saves the single fetched message as a one-element list through the same save path the full
     * refresh uses.
     */
    override fun refreshMessage(id: Long): Completable =
        repository.fetchMessageDetails(id)
            .flatMapCompletable { repository.save(listOf(it)) }
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())

    /**
     * Reads only local storage, so the result reflects the latest `refreshMessage` save.
     */
    override fun getMessage(id: Long): Observable<ClmOptional<Message>> = repository.getMessageDetails(id)

    override fun markAsRead(message: Message): Completable =
        repository.markAsRead(message).compose(errorHandler.handleErrorOnCompletable())

    override fun deleteMessage(message: Message): Completable =
        repository.deleteItem(message).compose(errorHandler.handleErrorOnCompletable())
}

/** Messages are stored as MessageImpl; the list call leaves the body out, so a stored body stays. */
class MessageModelHandler : ModelHandler<Message> {

    /**
     * The only concrete message class this handler creates, matching the mapping used by the
     * communication Gson.
     */
    override fun instantiate(): Message = MessageImpl()

    override fun getClassMappings(): Map<Class<*>, Class<*>> = mapOf(Message::class.java to MessageImpl::class.java)

    override fun rewriteDetailsAttributes(detailsModel: Message, fetchedModel: Message) {
        // For example, a stored body "Hello" and a fetched body "" leave the fetched message with
        // "Hello". Any non-empty fetched body is kept as it is.
        if (fetchedModel.messageBody.isEmpty()) fetchedModel.messageBody = detailsModel.messageBody
    }
}
