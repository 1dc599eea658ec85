/*
 * RecyclerView ListAdapter that shows stickers as animated GIF thumbnails in aspect-ratio-sized
 * image cells. Each bind starts a Glide GIF load of the thumbnail, sized to the sticker's width
 * and height, with a solid placeholder in its holder color and ErrorImageListener attached for
 * failures. The adapter's itemClickListener is copied into the holder at bind time, and the holder
 * calls it with the clicked view and its current adapter position.
 */
package sticker.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.export.encode.IdRes;
import app.gif.presenter.StickerViewModel;
import app.paging.AspectRatioImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.RequestBuilder;

public final class StickerAdapter extends ListAdapter {
  /**
   * Shared by every adapter built through getDiffCallback; it matches items by url.
   */
  public static final DiffUtil.ItemCallback<StickerViewModel> DIFF_CALLBACK = new ItemDiffCallback();

  public static final DiffUtil.ItemCallback<StickerViewModel> getDiffCallback() {
    return DIFF_CALLBACK;
  }

  /**
   * The fragment sets this before attaching the adapter; each holder keeps the value that was
   * current when it was last bound.
   */
  public kotlin.jvm.functions.Function2<? super View, ? super Integer, kotlin.Unit> itemClickListener;

  public StickerAdapter(DiffUtil.ItemCallback diffCallback) {
    super(diffCallback);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    StickerViewHolder holder = (StickerViewHolder) viewHolder;
    StickerViewModel sticker = (StickerViewModel) getItem(position);

    Context context = holder.itemView.getContext();
    // The application context ties the request to the app's lifetime rather than to the screen
    // that owns the item view.
    RequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> gifBuilder = com.bumptech.glide.Glide.with(context.getApplicationContext()).asGif();
    gifBuilder.load(sticker.thumbnail);
    // override makes Glide decode at the sticker's stated width and height, whatever size the cell
    // is measured at.
    com.bumptech.glide.request.BaseRequestOptions options = (com.bumptech.glide.request.RequestOptions) new com.bumptech.glide.request.RequestOptions().override(sticker.width, sticker.height);

    int backgroundColor = androidx.core.content.ContextCompat.getColor(holder.itemView.getContext(),
        sticker.holderColorRes);
    RequestBuilder request = gifBuilder.apply(options.placeholder(new ColorDrawable(backgroundColor)));
    ErrorImageListener listener = new ErrorImageListener(holder, sticker);
    // Replace any earlier listeners with the error listener
    request.listener(null);
    request.addListener(listener);
    request.into(holder.imageView);

    // The ratio is height over width in float math: 200 high by 100 wide gives 2.0, and a width of
    // 0 gives Infinity, or NaN when the height is also 0.
    holder.imageView.setAspectRatio(sticker.height * 1.0F / sticker.width);
    holder.clickListener = itemClickListener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    return StickerViewHolder.create(viewGroup);
  }

  public static final class StickerViewHolder extends RecyclerView.ViewHolder
          implements View.OnClickListener {

    public final AspectRatioImageView imageView;

    public kotlin.jvm.functions.Function2<? super View, ? super Integer, kotlin.Unit> clickListener;

    public StickerViewHolder(View view) {
      super(view);
      imageView = (AspectRatioImageView) view;
      // The holder listens on its own item view, so one listener object serves every later rebind.
      itemView.setOnClickListener(this);
    }

    public static final StickerViewHolder create(ViewGroup viewGroup) {
      Context context = viewGroup.getContext();
      ImageView view = new AspectRatioImageView(context);
      view.setId(IdRes.item_gallery_collection);
      return new StickerViewHolder(view);
    }

    @Override public void onClick(View view) {
      kotlin.jvm.functions.Function2<? super View, ? super Integer, kotlin.Unit> l = clickListener;
      if (l != null) {
        // The position is read at click time, so it reflects moves made since the last bind, and
        // it is passed on without any check.
        l.invoke(view, getAdapterPosition());
      }
    }
  }
}
