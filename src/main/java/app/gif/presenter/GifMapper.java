/*
 * Turns one page of Giphy Media items into StickerViewModels in the same order. For each item it
 * uses the URL and size of the fixed-width downsampled GIF as the thumbnail and the
 * downsized-large GIF URL as the full image. It picks a holder color from the presenter by
 * position. Any missing image or URL throws, which fails the whole page.
 */
package app.gif.presenter;

import com.giphy.sdk.core.models.Image;
import com.giphy.sdk.core.models.Media;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Maps giphy results to sticker view models, cycling through the holder colors.
 */
public final class GifMapper<T, R> implements Function<T, R> {
  public final GifPresenter presenter;

  @Override
  public Object apply(Object obj) {
    Image fixedWidth;
    Media giphyItem;
    List list = (List) obj;
    String p1 = "it";
    if (list != null) {
      // For a List this is its size, so the result list never needs to grow.
      int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(list, 10);
      Collection destination = new ArrayList<>(collectionSizeOrDefault);
      int index = 0;
      Iterator iterator = list.iterator();
      while (iterator.hasNext()) {
        int paramIndex = index + 1;
        // A negative index means the counter overflowed past Integer.MAX_VALUE; that throws
        // instead of wrapping.
        if (index >= 0) {
          giphyItem = (Media) iterator.next();
          fixedWidth = giphyItem.getImages().getFixedWidthDownsampled();
          if (fixedWidth != null) {
            String fixedWidthUrl = fixedWidth.getGifUrl();
            Image originalImage = giphyItem.getImages().getDownsizedLarge();
            if (originalImage != null) {
              String originalImageUrl = originalImage.getGifUrl();
              // Colors repeat by position: with five colors, the item at index 6 gets color 6 % 5
              // = 1, the second one.
              int colorRes = ((Number) GifPresenter.getHolderColors(presenter).get(index % GifPresenter.getHolderColors(presenter).size())).intValue();
              if (fixedWidthUrl != null) {
                Image fixedWidth2 = giphyItem.getImages().getFixedWidthDownsampled();
                if (fixedWidth2 != null) {
                  int width = fixedWidth2.getWidth();
                  int height = fixedWidth2.getHeight();
                  if (originalImageUrl != null) {
                    Object obj2 = new StickerViewModel(fixedWidthUrl, width, height, originalImageUrl, colorRes);
                    destination.add(obj2);
                    // The index only advances after an item is added; every other branch throws.
                    index = paramIndex;
                  } else {
                    Intrinsics.throwNpe();
                    throw null;
                  }
                } else {
                  Intrinsics.throwNpe();
                  throw null;
                }
              } else {
                Intrinsics.throwNpe();
                throw null;
              }
            } else {
              Intrinsics.throwNpe();
              throw null;
            }
          } else {
            Intrinsics.throwNpe();
            throw null;
          }
        } else {
          CollectionsKt.throwIndexOverflow();
          throw null;
        }
      }
      return (List) destination;
    }
    // A null page is rejected here with an exception.
    Intrinsics.checkParameterIsNotNull(list, p1);
    throw null;
  }

  public GifMapper(GifPresenter presenter) {
    super();
    this.presenter = presenter;
  }
}
