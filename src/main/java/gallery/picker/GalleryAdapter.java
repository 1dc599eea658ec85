/*
 * Feeds a RecyclerView with image file paths plus one fixed header row at adapter position 0, so
 * an image's list index is its adapter position minus one. onCreateViewHolder builds square
 * ImageViews in code for the two view types. onBindViewHolder fills them and copies the adapter's
 * current click and hover callbacks into each holder, and the holder later calls them. Because the
 * callbacks are copied at bind time, a holder keeps the one it had when it was last bound. Items
 * are compared through GalleryDiffCallback.
 */
package gallery.picker;

import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import app.base.BaseStringIds;
import app.base.DimenRes;
import app.base.DrawableRes;
import app.base.IdRes;
import app.files.MediaImageLoader;
import com.common.util.helpers.StringAppender;

/**
 * The submitted list holds only image paths. The header never appears in it and comes only from
 * getItemCount and getItemViewType.
 */
public final class GalleryAdapter extends ListAdapter<String, RecyclerView.ViewHolder> {
	
	/**
	 * Called with (view, index). For image rows the index is the list index, but the header passes
	 * its raw adapter position 0, the same value the first image passes, so receivers must tell
	 * rows apart by view id.
	 */
	public kotlin.jvm.functions.Function2<? super View, ? super Integer, kotlin.Unit> itemClickListener;
	/**
	 * Used only by image rows and called with (view, list index, event). The header holder has no
	 * hover hook.
	 */
	public kotlin.jvm.functions.Function3<? super View, ? super Integer, ? super MotionEvent, kotlin.Unit> itemHoverListener;
	public static final GalleryAdapter NONE = null;
	/**
	 * One shared instance, handed out by getDiffCallback to GalleryAdapterFactory.
	 */
	public static final DiffUtil.ItemCallback<String> DIFF_CALLBACK = new GalleryDiffCallback();
	
	public GalleryAdapter(DiffUtil.ItemCallback<String> diffCallback) {
		super(diffCallback);
		if(diffCallback == null) {
			kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(diffCallback, "diffCallback");
			throw null;
		}
	}
	
	public static final DiffUtil.ItemCallback<String> getDiffCallback() {
		return DIFF_CALLBACK;
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if(holder == null) {
			kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(holder, "holder");
			throw null;
		}
		
		if(holder instanceof GalleryAdapter.ImageViewHolder) {
			GalleryAdapter.ImageViewHolder imageHolder = (GalleryAdapter.ImageViewHolder)holder;
			// The header takes position 0, so items are shifted by one
			Object itemObject = this.getItem(position - 1);
			kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(itemObject, "getItem(position - 1)");
			// Adapter position 3 reads getItem(2). Position 0 never reaches this branch because it
			// always gets a HeaderViewHolder.
			String item = (String)itemObject;
			// The corner radius in pixels comes from the item view's resources and is passed to
			// loadInto below.
			float radius = StringAppender.resourcesOf(imageHolder.itemView, "itemView", "itemView.context", "context.resources").getDimensionPixelSize(DimenRes.grid_list_item_image_round_radius);
			ImageView imageView = imageHolder.imageView;
			// Keeps the text after the last '/': for "/sdcard/DCIM/a.jpg" lastIndexOf returns 12
			// and substring(13) gives "a.jpg". A path without '/' gives -1, so the whole path is
			// kept, and an empty path stays empty.
			String fileName = item.substring(kotlin.text.StringsKt.lastIndexOf(item, "/", kotlin.text.StringsKt.getLastIndex(item), false) + 1);
			kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(fileName, "(this as java.lang.String).substring(startIndex)");
			// The file name becomes the image's accessibility description.
			imageView.setContentDescription(fileName);
			imageHolder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageHolder.imageLoader.loadInto(item, imageHolder.imageView, radius, false);
			// A null listener here makes the holder ignore taps and hovers until it is bound again
			// with a non-null one.
			imageHolder.clickListener = this.itemClickListener;
			imageHolder.hoverListener = this.itemHoverListener;
		}
		else if(holder instanceof GalleryAdapter.HeaderViewHolder) {
			GalleryAdapter.HeaderViewHolder headerHolder = (GalleryAdapter.HeaderViewHolder)holder;
			headerHolder.imageView.setContentDescription(StringAppender.resourcesOf(headerHolder.itemView, "itemView", "itemView.context", "context.resources").getString(BaseStringIds.gallery));
			headerHolder.imageView.setScaleType(ImageView.ScaleType.CENTER);
			headerHolder.imageView.setImageResource(DrawableRes.live_message_ic_gallery);
			// The header shares the item click listener. ItemClickHandler recognizes it by the id
			// item_gallery_header, not by position.
			headerHolder.headerClickListener = this.itemClickListener;
		}
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if(parent == null) {
			kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parent, "parent");
			throw null;
		}
		else {
			RecyclerView.ViewHolder viewHolder;
			// Any view type other than the two returned by getItemViewType throws
			// IllegalArgumentException, so a new row kind needs a case here too.
			switch(viewType) {
			case 100:
				viewHolder = GalleryAdapter.HeaderViewHolder.create(parent);
				break;
				
			case 101:
				viewHolder = GalleryAdapter.ImageViewHolder.create(parent);
				break;
				
			default:
				throw new IllegalArgumentException(StringAppender.append("Unsupported view type ", viewType));
			}
			
			return viewHolder;
		}
	}
	
	// One extra row for the gallery header
	@Override
	public int getItemCount() {
		// With 5 paths this returns 6, and an empty list still returns 1, so the header row is
		// always present.
		return super.getItemCount() + 1;
	}
	
	// 100: gallery header, 101: image item
	@Override
	public int getItemViewType(int position) {
		// Only position 0 is the header, and every later position is an image at list index
		// position - 1.
		return position == 0 ? 100 : 101;
	}
	
	public static final class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public kotlin.jvm.functions.Function2<? super View, ? super Integer, kotlin.Unit> headerClickListener;
		public final ImageView imageView;
		
		public HeaderViewHolder(View view) {
			super(view);
			if(view == null) {
				kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
				throw null;
			}
			else {
				// The view must be an ImageView, otherwise the cast throws ClassCastException.
				// create always passes one.
				this.imageView = (ImageView)view;
				
				// The holder registers itself once. What a tap does depends on
				// headerClickListener, which is replaced on each bind.
				this.itemView.setOnClickListener(this);
			}
		}
		
		public static final GalleryAdapter.HeaderViewHolder create(ViewGroup viewGroup) {
			if(viewGroup == null) {
				kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(viewGroup, "viewGroup");
				throw null;
			}
			Context context = viewGroup.getContext();
			kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "context");
			// Tiles are square, with both sides set to picker_gallery_item_size in pixels.
			int square = context.getResources().getDimensionPixelSize(DimenRes.picker_gallery_item_size);
			ImageView imageView = new ImageView(context);
			// ItemClickHandler checks this id to recognize a header tap.
			imageView.setId(IdRes.item_gallery_header);
			imageView.setElevation(context.getResources().getDimensionPixelSize(DimenRes.picker_item_elevation));
			imageView.setLayoutParams(new ViewGroup.LayoutParams(square, square));
			return new GalleryAdapter.HeaderViewHolder(imageView);
		}
		
		@Override
		public void onClick(View view) {
			if(view == null) {
				kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
				throw null;
			}
			else {
				kotlin.jvm.functions.Function2<? super View, ? super Integer, kotlin.Unit> action = this.headerClickListener;
				if(action != null) {
					// Passes the raw adapter position with no header offset, which is 0 while
					// bound and RecyclerView.NO_POSITION (-1) when the holder has no position.
					kotlin.Unit result = action.invoke(view, this.getAdapterPosition());
				}
				
			}
		}
	}
	
	/**
	 * The holder owns its own MediaImageLoader, built from the item view's context, and forwards
	 * taps and hovers with the header offset removed.
	 */
	public static final class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnHoverListener {
		public kotlin.jvm.functions.Function2<? super View, ? super Integer, kotlin.Unit> clickListener;
		public kotlin.jvm.functions.Function3<? super View, ? super Integer, ? super MotionEvent, kotlin.Unit> hoverListener;
		public final ImageView imageView;
		public final MediaImageLoader imageLoader;
		
		public ImageViewHolder(View view) {
			super(view);
			if(view == null) {
				kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
				throw null;
			}
			else {
				this.imageView = (ImageView)view;
				View itemView = this.itemView;
				kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
				Context context = itemView.getContext();
				kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
				this.imageLoader = new MediaImageLoader(context);
				this.itemView.setOnClickListener(this);
				// The hover listener goes on imageView and the click listener on itemView, which
				// are the same object here.
				this.imageView.setOnHoverListener(this);
			}
		}
		
		public static final GalleryAdapter.ImageViewHolder create(ViewGroup viewGroup) {
			if(viewGroup == null) {
				kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(viewGroup, "viewGroup");
				throw null;
			}
			Context context = viewGroup.getContext();
			kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "context");
			int square = context.getResources().getDimensionPixelSize(DimenRes.picker_gallery_item_size);
			ImageView imageView = new ImageView(context);
			// ItemClickHandler treats taps on views with this id as image selections.
			imageView.setId(IdRes.item_gallery_collection);
			imageView.setElevation(context.getResources().getDimensionPixelSize(DimenRes.picker_item_elevation));
			imageView.setLayoutParams(new ViewGroup.LayoutParams(square, square));
			// Setting a foreground on a plain View needs API 23, so older devices show the tile
			// without this drawable.
			if(Build.VERSION.SDK_INT >= 23) {
				imageView.setForeground(context.getDrawable(DrawableRes.shape_collection_list_item_background_rectangle));
			}
			
			return new GalleryAdapter.ImageViewHolder(imageView);
		}
		
		@Override
		public void onClick(View view) {
			if(view == null) {
				kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
				throw null;
			}
			else {
				kotlin.jvm.functions.Function2<? super View, ? super Integer, kotlin.Unit> action = this.clickListener;
				if(action != null) {
					// Adapter position 4 reports list index 3, matching getItem(position - 1) in
					// onBindViewHolder.
					kotlin.Unit result = action.invoke(view, this.getAdapterPosition() - 1);
				}
				
			}
		}
		
		@Override
		public boolean onHover(View view, MotionEvent event) {
			if(view == null) {
				kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
				throw null;
			}
			else if(event == null) {
				kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(event, "event");
				throw null;
			}
			else {
				kotlin.jvm.functions.Function3<? super View, ? super Integer, ? super MotionEvent, kotlin.Unit> action = this.hoverListener;
				if(action != null) {
					// Same header offset as in onClick
					kotlin.Unit result = action.invoke(view, this.getAdapterPosition() - 1, event);
				}
				
				// Returns true even when no hoverListener is set, so the hover event counts as
				// consumed either way.
				return true;
			}
		}
	}
}
