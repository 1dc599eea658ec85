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
import h.b.a.a_2;
import h.b.b.j_2;

/**
 * Loads the messages from the repository and passes them to the view model
 */
public final class MessagesLoadAction extends j_2 implements a_2 {
    public final PeekAnimationListener host;

    public MessagesLoadAction(PeekAnimationListener host, ImageView imageView, Uri videoUri, VideoView videoView, PeekPopup peekHelper) {
        super(0);
        this.host = host;
    }

    @Override
    public Object a() {
        MessagesViewModel viewModel = host.activity.getViewModel();
        // The user is read once before loading, so every mapped message uses that user even if it
        // changes during the load.
        User user = viewModel.repository.getUser();
        e.b.b.a_2 disposables = viewModel.disposables;
        e.b.k_2 messages = viewModel.repository.loadMessages(1).b(((RxSchedulers) viewModel.threadScheduler).io()).a(((RxSchedulers) viewModel.threadScheduler).ui()).e(new MessageListMapperWithUser(viewModel, user));
        MessageAppender appender = new MessageAppender<>(viewModel);
        // Results go to the appender and errors to ErrorReporter. The view model's disposables are
        // passed along, so the load is tied to them.
        c.b.b.a.a_2.a(messages, appender, new ResultConsumer(ErrorReporter.INSTANCE),
                "repository\n             \u2026            }, Timber::e)", disposables);
        return h.j_2.a;
    }
}
