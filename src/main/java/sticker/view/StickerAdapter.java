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

import b.s.a.D;
import b.s.a.t;

import c.f.a.k_2;

public final class StickerAdapter extends D {
  public static final t.c_2<StickerViewModel> DIFF_CALLBACK = new ItemDiffCallback();

  public static final t.c_2<StickerViewModel> getDiffCallback() {
    return DIFF_CALLBACK;
  }

  public h.b.a.c_2<? super View, ? super Integer, h.j_2> itemClickListener;

  public StickerAdapter(t.c_2 diffCallback) {
    super(diffCallback);
  }

  @Override public void b(RecyclerView.ViewHolder viewHolder, int position) {
    StickerViewHolder holder = (StickerViewHolder) viewHolder;
    // The position indexes the adapter's current list, which is the list passed to a(...) in
    // showStickers.
    StickerViewModel sticker = (StickerViewModel) c_4.a().get(position);

    Context context = holder.itemView.getContext();
    k_2<c.f.a.c.d.e.c_2> gifBuilder = c.f.a.c_2.c(context.getApplicationContext()).b();
    gifBuilder.a(sticker.thumbnail);
    // Request options sized to the sticker's own width and height.
    c.f.a.g.a_2 options = (c.f.a.g.f_2) new c.f.a.g.f_2().b(sticker.width, sticker.height);

    // Colour resolved from holderColorRes, shown as a ColorDrawable while the GIF loads.
    int backgroundColor = b.h.b.a_2.a(holder.itemView.getContext(),
        sticker.holderColorRes);
    k_2 request = gifBuilder.a(options.a(new ColorDrawable(backgroundColor)));
    ErrorImageListener listener = new ErrorImageListener(holder, sticker);
    // Replace any earlier listeners with the error listener
    request.G = null;
    request.a(listener);
    request.a(holder.imageView);

    // Height over width as a float, e.g. 200 wide by 100 high gives 0.5; without 1.0F the integer
    // division would give 0.
    holder.imageView.setAspectRatio(sticker.height * 1.0F / sticker.width);
    // Copied on every bind, so holders follow whatever listener the adapter holds now.
    holder.clickListener = itemClickListener;
  }

  @Override
  public RecyclerView.ViewHolder b(ViewGroup viewGroup, int viewType) {
    return StickerViewHolder.create(viewGroup);
  }

  public static final class StickerViewHolder extends RecyclerView.ViewHolder
          implements View.OnClickListener {

    public final AspectRatioImageView imageView;

    public h.b.a.c_2<? super View, ? super Integer, h.j_2> clickListener;

    public StickerViewHolder(View view) {
      super(view);
      // The item view is itself the image; create(...) must pass an AspectRatioImageView or this
      // cast fails.
      imageView = (AspectRatioImageView) view;
      itemView.setOnClickListener(this);
    }

    public static final StickerViewHolder create(ViewGroup viewGroup) {
      Context context = viewGroup.getContext();
      ImageView view = new AspectRatioImageView(context);
      view.setId(IdRes.item_gallery_collection);
      return new StickerViewHolder(view);
    }

    @Override public void onClick(View view) {
      // Read once so the null check and the call see the same listener.
      h.b.a.c_2<? super View, ? super Integer, h.j_2> l = clickListener;
      if (l != null) {
        l.a(view, c());
      }
    }
  }
}
