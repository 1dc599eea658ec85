/*
 * Concrete stroke preview controller that also keeps the avatar storage given at construction.
 */
package app.render;

import app.storage.AvatarStorage;

public final class FilePreviewController extends StrokePreviewController {
   public final AvatarStorage fileManager;

   public FilePreviewController(AvatarStorage fileManager) {
      this.fileManager = fileManager;
   }
}
