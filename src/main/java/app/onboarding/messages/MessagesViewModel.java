/*
 * Holds the message items shown by a ListCallback view and produces them from the repository.
 * loadMessages reads the current user, requests page 0 on the io scheduler, switches to the main
 * thread and maps each Message2 there through mapMessage; MessagesConsumer then stores the result
 * and notifies the view. The static access methods let the consumer and mapper classes in this
 * package reach requireView and mapMessage.
 */
package app.onboarding.messages;

import app.base.AttachableView;
import app.navigation.AppNavigation;
import app.onboarding.chat.ListCallback;
import app.onboarding.model.Message2;
import app.onboarding.model.Side;
import app.onboarding.model.User;
import app.onboarding.model2.ItemMessageViewModel;
import app.onboarding.model2.MessageItem;
import app.onboarding.repository.OnboardingRepository;
import app.rx.SchedulerProvider;
import app.storage.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * messages is replaced wholesale by MessagesConsumer and MessageAppender, never changed in place.
 * It starts as EmptyList.INSTANCE.
 */
public final class MessagesViewModel extends AttachableView<ListCallback> {
    public List<? extends MessageItem> messages;
    public final OnboardingRepository repository;
    public final AppPreferences appSettingsManager;
    public final SchedulerProvider threadScheduler;
    public final AppNavigation navigation;

    public final ItemMessageViewModel mapMessage(User currentUser, Message2 message) {
        User user;
        // Side is chosen by comparing user ids only, not User.equals: with a current user id of 7,
        // a message from user 7 goes RIGHT and one from user 3 goes LEFT. The avatar is taken from
        // the message's own user.
        ItemMessageViewModel item = new ItemMessageViewModel(message.id, (user = message.user).avatarUrl, message.content, message.mediaContent, message.timeStamp, user.id == currentUser.id ? Side.RIGHT : Side.LEFT, message.type);
        return item;
    }

    public static final ListCallback accessView(MessagesViewModel viewModel) {
        return viewModel.requireView();
    }

    public static final ItemMessageViewModel accessMapMessage(MessagesViewModel viewModel, User currentUser, Message2 message) {
        return viewModel.mapMessage(currentUser, message);
    }

    /**
     * Loads the first page on io and replaces the list with it on the main thread; errors go to
     * Timber. The later page comes through MessagesLoadAction.
     */
    public final void loadMessages() {
        User user = repository.getUser();
        // map follows observeOn, so the mapping runs on the main-thread scheduler, not on io.
        io.reactivex.Observable messages = repository.loadMessages(0).subscribeOn(threadScheduler.io()).observeOn(threadScheduler.mainThread()).map(new MessageListMapper(this, user));
        // The observable, both consumers, a description text and the inherited disposables are
        // passed together to c.b.b.a.a_2.a.
        c.b.b.a.a_2.a(messages, new MessagesConsumer(this), new ResultConsumer(ErrorLogger.INSTANCE),
                "repository\n             \u2026            }, Timber::e)", disposables);
    }

    public MessagesViewModel(OnboardingRepository repository, AppPreferences appSettingsManager, SchedulerProvider threadScheduler, AppNavigation navigation) {
        if (repository == null) {
            Intrinsics.checkParameterIsNotNull(repository, "repository");
            throw null;
        } else if (appSettingsManager == null) {
            Intrinsics.checkParameterIsNotNull(appSettingsManager, "appSettingsManager");
            throw null;
        } else if (threadScheduler == null) {
            Intrinsics.checkParameterIsNotNull(threadScheduler, "threadScheduler");
            throw null;
        } else if (navigation == null) {
            Intrinsics.checkParameterIsNotNull(navigation, "navigation");
            throw null;
        } else {
            this.repository = repository;
            this.appSettingsManager = appSettingsManager;
            this.threadScheduler = threadScheduler;
            this.navigation = navigation;
            // Starting empty means MessageAppender cannot run before a first load has filled the
            // list.
            this.messages = (List) kotlin.collections.EmptyList.INSTANCE;
        }
    }
}
