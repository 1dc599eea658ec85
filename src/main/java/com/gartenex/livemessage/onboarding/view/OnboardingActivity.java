package com.gartenex.livemessage.onboarding.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.di.InjectorRegistry;
import app.di.ModuleMarker;
import app.onboarding.chat.DiffCallbackFactory;
import app.onboarding.chat.ListCallback;
import app.onboarding.chat.MessageAdapter;
import app.onboarding.chat.OnboardingFinishHandler;
import app.onboarding.chat.PageDecrementTask;
import app.onboarding.chat.PeekAnimationListener;
import app.onboarding.chat.RecyclerViewProvider;
import app.onboarding.chat.ThumbnailLoader;
import app.onboarding.di.OnboardingActivityBuilderFactory;
import app.onboarding.messages.MessagesViewModel;
import app.onboarding.model2.MessageItem;

import com.gartenex.livemessage.R;

import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * The onboarding chat: the first page of messages fades in, then the peek demo plays the live
 * message video over the blurred screen, then the next page arrives with the footer whose button
 * ends onboarding.
 */
public final class OnboardingActivity extends AppCompatActivity implements ListCallback, ModuleMarker {
    public static final Companion Companion = new Companion(null);

    public final kotlin.Lazy recyclerView = LazyKt.lazy(new RecyclerViewProvider(this));
    public final kotlin.Lazy adapter = LazyKt.lazy(new MessageAdapterFactory());

    /**
     * Set by OnboardingActivityInjector while super.onCreate runs.
     */
    public MessagesViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate so the injector is in place when the activity is
        // created.
        InjectorRegistry.registerInjector(Reflection.getOrCreateKotlinClass(OnboardingActivity.class),
                OnboardingActivityBuilderFactory.INSTANCE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_onboarding);
        RecyclerView messages = getRecyclerView(this);
        messages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        messages.setAdapter(getAdapter(this));
        getAdapter(this).setOnItemAction(new OnboardingFinishHandler(this));

        // The view is attached before the load, so the first page has a view to go to.
        getViewModel().view = this;
        getViewModel().loadMessages();

        // The peek demo starts when the list has faded in.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.onboarding_messages_in);
        animation.setAnimationListener(new PeekAnimationListener(this));
        messages.startAnimation(animation);
    }

    @Override
    public void onClear() {
        finish();
    }

    /**
     * An added page scrolls to the last item, the footer, once the list has taken it.
     */
    @Override
    public void onItemsLoaded(List<? extends MessageItem> items, boolean forAddition) {
        if (items == null) {
            Intrinsics.checkParameterIsNotNull(items, "items");
            throw null;
        }
        getAdapter(this).submitList((List<MessageItem>) items, forAddition ? new PageDecrementTask(this) : null);
    }

    @Override
    public void onDestroy() {
        getViewModel().detach();
        super.onDestroy();
    }

    public final MessagesViewModel getViewModel() {
        MessagesViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return viewModel;
    }

    public static final RecyclerView getRecyclerView(OnboardingActivity activity) {
        return (RecyclerView) activity.recyclerView.getValue();
    }

    public static final MessageAdapter getAdapter(OnboardingActivity activity) {
        return (MessageAdapter) activity.adapter.getValue();
    }

    /**
     * The first frame is read on AsyncTask's background executor; ThumbnailLoader posts only the
     * view update back.
     */
    public static final void loadThumbnail(OnboardingActivity activity, ImageView imageView, Uri videoUri) {
        AsyncTask.execute(new ThumbnailLoader(activity, videoUri, imageView));
    }

    /**
     * Builds the messages adapter with the list's diff callback.
     */
    public static final class MessageAdapterFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public MessageAdapterFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new MessageAdapter((DiffUtil.ItemCallback<MessageItem>) DiffCallbackFactory.INSTANCE.invoke());
        }
    }

    /**
     * The intent AppNavigator starts the screen with.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final Intent newIntent(Context context) {
            if (context == null) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                throw null;
            }
            return new Intent(context, OnboardingActivity.class);
        }
    }
}
