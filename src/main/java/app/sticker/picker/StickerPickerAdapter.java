/*
 * RecyclerView list adapter that shows a fixed header tile followed by one thumbnail tile per GIF
 * path. Position 0 is always the header and position n shows path n minus 1, so the item count is
 * the list size plus one. Tiles are plain ImageViews built in code. Their holders forward clicks
 * and hovers to clickListener and touchListener, which StickerPickerLayout sets in setListener and
 * which are copied into each holder on bind. Gallery holders subtract one from their position
 * first, so listeners receive an index into the path list.
 */
package app.sticker.picker;

import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseStringIds;
import app.base.DimenRes;
import app.base.DrawableRes;
import app.base.IdRes;
import app.files.MediaImageLoader;
import com.common.util.helpers.StringAppender;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StickerPickerAdapter extends ListAdapter<String, RecyclerView.ViewHolder> {

    /**
     * Copied into holders at bind time. A holder bound while this is null ignores clicks until it
     * is bound again.
     */
    public Function2<? super View, ? super Integer, Unit> clickListener;

    /**
     * Despite the name, it receives hover events, because GalleryItemHolder registers it through
     * setOnHoverListener.
     */
    public Function3<? super View, ? super Integer, ? super MotionEvent, Unit> touchListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            throw null;
        } else {
            RecyclerView.ViewHolder holder;
            // View types come from getItemViewType: 100 for the header and 101 for gallery tiles.
            // Any other value throws.
            switch (viewType) {
                case 100:
                    holder = HeaderHolder.create(parent);
                    break;
                case 101:
                    holder = GalleryItemHolder.create(parent);
                    break;
                default:
                    throw new IllegalArgumentException(StringAppender.concat("Unsupported view type ", viewType));
            }

            return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            throw null;
        } else if (holder instanceof GalleryItemHolder) {
            GalleryItemHolder itemHolder = (GalleryItemHolder) holder;
            // Shifts by one for the header; for example, with paths [a, b], position 1 binds a and
            // position 2 binds b.
            Object item = this.getItem(position - 1);
            Intrinsics.checkExpressionValueIsNotNull(item, "getItem(position - 1)");
            String path = (String) item;
            // Corner radius in pixels from a dimension resource, passed to the thumbnail loader
            // below.
            float radius = (float) StringAppender.resourcesOf(itemHolder.itemView, "itemView", "itemView.context", "context.resources").getDimensionPixelSize(DimenRes.grid_list_item_image_round_radius);
            ImageView image = itemHolder.image;
            // The text after the last slash becomes the content description. With no slash,
            // lastIndexOf gives -1 and the whole path is used; for example, "x/y.gif" gives
            // "y.gif".
            String fileName = path.substring(StringsKt.lastIndexOf(path, "/", StringsKt.getLastIndex(path), false) + 1);
            Intrinsics.checkExpressionValueIsNotNull(fileName, "(this as java.lang.String).substring(startIndex)");
            image.setContentDescription(fileName);
            itemHolder.image.setScaleType(ImageView.ScaleType.FIT_XY);
            // View.setForeground needs API 23, so older devices skip the foreground shape.
            if (Build.VERSION.SDK_INT >= 23) {
                ImageView foregroundImage = itemHolder.image;
                View itemView = itemHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                Context context = itemView.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
                foregroundImage.setForeground(context.getDrawable(DrawableRes.shape_collection_list_item_background_rectangle));
            }

            // load the thumbnail into the image with the rounded corner radius
            itemHolder.thumbnailLoader.loadInto(path, itemHolder.image, radius, true);
            // Listeners are reassigned on every bind, so recycled holders pick up the adapter's
            // current ones.
            itemHolder.clickListener = this.clickListener;
            itemHolder.hoverListener = this.touchListener;

        } else if (holder instanceof HeaderHolder) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            headerHolder.image.setContentDescription(StringAppender.resourcesOf(headerHolder.itemView, "itemView", "itemView.context", "context.resources").getString(BaseStringIds.gallery));
            headerHolder.image.setScaleType(ImageView.ScaleType.CENTER);
            // Clicks on the header reach the same clickListener as gallery tiles; the handler
            // tells them apart by view id.
            headerHolder.image.setImageResource(DrawableRes.live_message_ic_gallery);
            // the single first item
            headerHolder.clickListener = this.clickListener;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every later position is a gallery tile.
        return position == 0 ? 100 : 101;
    }


    @Override
    public int getItemCount() {
        // Adds one slot for the header; for example, three paths give four items, and an empty
        // list still shows the header.
        return super.getItemCount() + 1;
    }

    public StickerPickerAdapter(DiffUtil.ItemCallback<String> diffCallback) {
        super(diffCallback);
        if (diffCallback == null) {
            Intrinsics.checkParameterIsNotNull(diffCallback, "diffCallback");
            throw null;
        }
    }

    /**
     * Holder for the header tile, which is the ImageView itself. A click passes the raw adapter
     * position, normally 0, to the click listener.
     */
    public static final class HeaderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ImageView image;

        public Function2<? super View, ? super Integer, Unit> clickListener;

        @Override
        public void onClick(View view) {
            if (view == null) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                throw null;
            } else {
                Function2<? super View, ? super Integer, Unit> listener = this.clickListener;
                if (listener != null) {
                    Unit result = (Unit) listener.invoke(view, this.getAdapterPosition());
                }

            }
        }

        public HeaderHolder(View view) {
            super(view);
            if (view == null) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                throw null;
            } else {
                this.image = (ImageView) view;
                // itemView is the same ImageView passed in, so a click anywhere on the tile
                // reaches onClick.
                this.itemView.setOnClickListener(this);
            }
        }

        /**
         * Builds a square ImageView sized by picker_gallery_item_size and tagged with the header
         * id, which GalleryItemClickHandler checks to tell it apart from gallery tiles.
         */
        public static final HeaderHolder create(ViewGroup viewGroup) {
            if (viewGroup == null) {
                Intrinsics.checkParameterIsNotNull(viewGroup, "viewGroup");
                throw null;
            } else {
                Context context = viewGroup.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                int size = context.getResources().getDimensionPixelSize(DimenRes.picker_gallery_item_size);
                ImageView view = new ImageView(context);
                view.setId(IdRes.item_gallery_header);
                view.setElevation((float) context.getResources().getDimensionPixelSize(DimenRes.picker_item_elevation));
                view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
                return new HeaderHolder(view);
            }
        }
    }

    /**
     * Holder for one GIF thumbnail tile. It owns a MediaImageLoader made from the item view's
     * context.
     */
    public static final class GalleryItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnHoverListener {

        public final MediaImageLoader thumbnailLoader;

        public final ImageView image;

        public Function2<? super View, ? super Integer, Unit> clickListener;

        public Function3<? super View, ? super Integer, ? super MotionEvent, Unit> hoverListener;

        @Override
        public void onClick(View view) {
            if (view == null) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                throw null;
            } else {
                Function2<? super View, ? super Integer, Unit> listener = this.clickListener;
                if (listener != null) {
                    // Subtracts one for the header; for example, adapter position 1 becomes index
                    // 0, the first path.
                    Unit result = (Unit) listener.invoke(view, this.getAdapterPosition() - 1);
                }

            }
        }

        @Override
        public boolean onHover(View view, MotionEvent event) {
            if (view == null) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                throw null;
            } else if (event == null) {
                Intrinsics.checkParameterIsNotNull(event, "event");
                throw null;
            } else {

                Function3<? super View, ? super Integer, ? super MotionEvent, Unit> listener = this.hoverListener;
                if (listener != null) {
                    Unit result = (Unit) listener.invoke(view, this.getAdapterPosition() - 1, event);
                }

                // Returns true, marking the hover event as consumed even when no listener is set.
                return true;
            }
        }

        public GalleryItemHolder(View view) {
            super(view);
            if (view == null) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                throw null;
            } else {
                this.image = (ImageView) view;
                View itemView = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                Context context = itemView.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
                this.thumbnailLoader = new MediaImageLoader(context);
                this.itemView.setOnClickListener(this);
                // image and itemView are the same view, so both listeners sit on one ImageView.
                this.image.setOnHoverListener(this);
            }
        }

        /**
         * Built the same way as the header tile but with the collection id, which routes clicks to
         * the path branch of GalleryItemClickHandler.
         */
        public static final GalleryItemHolder create(ViewGroup viewGroup) {
            if (viewGroup == null) {
                Intrinsics.checkParameterIsNotNull(viewGroup, "viewGroup");
                throw null;
            } else {
                Context context = viewGroup.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                int size = context.getResources().getDimensionPixelSize(DimenRes.picker_gallery_item_size);
                ImageView view = new ImageView(context);
                view.setId(IdRes.item_gallery_collection);
                view.setElevation((float) context.getResources().getDimensionPixelSize(DimenRes.picker_item_elevation));
                view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
                return new GalleryItemHolder(view);
            }
        }
    }
}
