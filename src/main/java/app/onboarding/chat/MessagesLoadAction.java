/*
 * Starts loading the onboarding messages into the MessagesViewModel when invoked. The constructor
 * keeps only the host listener. Through it the action reaches the activity's view model and that
 * model's repository, schedulers and disposables.
 */
package app.onboarding.chat;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.VideoView;

import app.onboarding.messages.ErrorReporter;
import app.onboarding.messages.MessageAppender;
import app.onboarding.messages.MessageListMapperWithUser;
import app.onboarding.messages.MessagesViewModel;
import app.onboarding.messages.ResultConsumer;
import app.onboarding.model.User;
import app.onboarding.peek.PeekPopup;
import app.rx.RxSchedulers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Loads the messages from the repository and passes them to the view model
 */
public final class MessagesLoadAction extends Lambda implements Function0 {
    public final PeekAnimationListener host;

    public MessagesLoadAction(PeekAnimationListener host, ImageView imageView, Uri videoUri, VideoView videoView, PeekPopup peekHelper) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        // The user is read once here and given to the mapper, so every mapped batch uses the user
        // current at invocation.
        MessagesViewModel viewModel = host.activity.getViewModel();
        User user = viewModel.repository.getUser();
        io.reactivex.disposables.CompositeDisposable disposables = viewModel.disposables;
        // Loading runs on the io scheduler and results switch to the main thread before mapping,
        // so the mapper runs on the main thread.
        io.reactivex.Observable messages = viewModel.repository.loadMessages(1).subscribeOn(((RxSchedulers) viewModel.threadScheduler).io()).observeOn(((RxSchedulers) viewModel.threadScheduler).mainThread()).map(new MessageListMapperWithUser(viewModel, user));
        MessageAppender appender = new MessageAppender<>(viewModel);
        // The chain, the appender, an error consumer and the view model's CompositeDisposable all
        // go into this call together.
        c.b.b.a.a_2.a(messages, appender, new ResultConsumer(ErrorReporter.INSTANCE),
                "repository\n             \u2026            }, Timber::e)", disposables);
        return kotlin.Unit.INSTANCE;
    }
}
