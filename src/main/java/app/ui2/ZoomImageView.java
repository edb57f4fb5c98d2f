/*
 * Shows a bitmap inside a template area that the user can pinch-zoom, rotate and drag. Three
 * gesture detectors update the view's scale, rotation and translation, and copy each change into
 * the shared TemplateImageModel divided by its imageScale, so the model holds template-pixel units
 * while the view uses scaled ones. Each touch rebuilds the image matrix from these fields.
 * setImageBitmap or setTemplateImageModel must be called before any touch, because the listeners
 * write into model.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.gesture.MoveDetector;
import app.gesture.RotationDetector;
import app.template.TemplateImageModel;

public final class ZoomImageView extends AppCompatImageView {
   public int imageHeight;
   public int imageWidth;
   public Matrix matrix;
   public RotationDetector rotateDetector;
   public float rotation;
   public float scale;
   public ScaleGestureDetector scaleDetector;
   /**
    * translateX and translateY give where the image centre sits, in view pixels.
    */
   public float translateX;
   public float translateY;
   public TemplateImageModel model;
   public MoveDetector moveDetector;

   public ZoomImageView(Context context) {
      super(context);
      this.matrix = new Matrix();
      this.scale = 1.0F;
      this.rotation = 0.0F;
      this.translateX = 0.0F;
      this.translateY = 0.0F;
      this.setScaleType(ImageView.ScaleType.MATRIX);
      this.scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
         @Override
         public final boolean onScale(ScaleGestureDetector detector) {
            float scaleFactor = detector.getScaleFactor();
           scale = scale * scaleFactor;
            // Clamped so the image stays between 0.1x and 10x: a scale of 8 times a factor of 1.5
            // becomes 10.
            scale = Math.max(0.1F, Math.min(scale, 10.0F));
            TemplateImageModel imageModel = model;
            imageModel.scale = scale / imageModel.imageScale;
           return true;
         }
      });
      this.rotateDetector = new RotationDetector(context, new RotationDetector.OnRotationListener() {
         @Override
         public final boolean onRotate(RotationDetector detector) {
            ZoomImageView view = ZoomImageView.this;
            float delta = detector.getRotationDelta();
            // Subtracted, so the detector's delta sign is inverted; the model receives the same
            // degrees, with no imageScale division.
            view.rotation -= delta;
            view.model.rotation = view.rotation;
            return true;
         }
      });
      this.moveDetector = new MoveDetector(context, new MoveDetector.OnMoveListener() {
         @Override
         public final boolean onMove(MoveDetector detector) {
            PointF delta = detector.focusDelta;
           ZoomImageView view = ZoomImageView.this;
            view.translateX += delta.x;
           view.translateY += delta.y;
           TemplateImageModel imageModel = view.model;
           float imageScale = imageModel.imageScale;
           // Converted back to template pixels: translateX 300 with imageScale 0.5 stores 600.
           imageModel.translateX = view.translateX / imageScale;
            imageModel.translateY = view.translateY / imageScale;
            return true;
         }
      });
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      this.scaleDetector.onTouchEvent(event);
      this.rotateDetector.onTouchEvent(event);
      this.moveDetector.onTouchEvent(event);
      // Half the scaled size locates the image centre; the rotation pivots there, and the
      // translation moves that centre onto (translateX, translateY).
      float halfWidth = this.imageWidth * this.scale / 2.0F;
      float halfHeight = this.imageHeight * this.scale / 2.0F;
      // Rebuilt from scratch on every event, in a fixed order: scale first, then rotate about the
      // scaled centre, then translate.
      this.matrix.reset();
      this.matrix.postScale(this.scale, this.scale);
      this.matrix.postRotate(this.rotation, halfWidth, halfHeight);
      this.matrix.postTranslate(this.translateX - halfWidth, this.translateY - halfHeight);
      this.setImageMatrix(this.matrix);
      return true;
   }

   public void setImageBitmap(TemplateImageModel imageModel) {
      super.setImageBitmap(imageModel.bitmap);
      this.model = imageModel;
      float imageScale = imageModel.imageScale;
      // Template size in view pixels; the image starts centred within it.
      float templateWidth = imageModel.templatePixelWidth * imageScale;
      float templateHeight = imageScale * imageModel.templatePixelHeight;
      this.translateX = templateWidth / 2.0F;
      this.translateY = templateHeight / 2.0F;
      this.imageHeight = imageModel.bitmap.getHeight();
      this.imageWidth = imageModel.bitmap.getWidth();
      // Cover fit, where the larger ratio fills both sides. A template of 1000x800 at imageScale
      // 0.5 gives 500x400; a 1000x1000 bitmap then gets max(0.5, 0.4) = 0.5, so it shows at
      // 500x500 centred at (250, 200), shifted by (0, -50).
      this.scale = Math.max(templateWidth / this.imageWidth, templateHeight / this.imageHeight);
      float halfWidth = this.imageWidth * this.scale / 2.0F;
      float halfHeight = this.imageHeight * this.scale / 2.0F;
      this.matrix.reset();
      this.matrix.postScale(this.scale, this.scale);
      this.matrix.postTranslate(this.translateX - halfWidth, this.translateY - halfHeight);
      this.setImageMatrix(this.matrix);
   }

   /**
    * Restores a saved placement. translateX, translateY and scale are read from the model and
    * multiplied by imageScale, and rotation is read unchanged; each unset value is computed as in
    * setImageBitmap.
    */
   public void setTemplateImageModel(TemplateImageModel imageModel) {
      super.setImageBitmap(imageModel.bitmap);
      this.model = imageModel;
      float imageScale = imageModel.imageScale;
      float templateWidth = imageModel.templatePixelWidth * imageScale;
      float templateHeight = imageModel.templatePixelHeight * imageScale;
      // -1 marks a value the template does not set
      float value = imageModel.translateX;
      if (value == -1.0F) {
         this.translateX = templateWidth / 2.0F;
      } else {
         // Converts saved template pixels back to view pixels: 600 at imageScale 0.5 gives 300.
         this.translateX = value * imageScale;
      }

      value = imageModel.translateY;
      if (value == -1.0F) {
         this.translateY = templateHeight / 2.0F;
      } else {
         this.translateY = imageScale * value;
      }

      this.imageHeight = imageModel.bitmap.getHeight();
      this.imageWidth = imageModel.bitmap.getWidth();
      value = imageModel.scale;
      if (value == -1.0F) {
         this.scale = Math.max(templateWidth / this.imageWidth, templateHeight / this.imageHeight);
      } else {
         this.scale = imageModel.imageScale * value;
      }

      float halfWidth = this.imageWidth * this.scale / 2.0F;
      float halfHeight = this.imageHeight * this.scale / 2.0F;
      this.matrix.reset();
      this.matrix.postScale(this.scale, this.scale);
      value = imageModel.rotation;
      // The rotation is applied only when the template sets it.
      if (value != -1.0F) {
         this.rotation = value;
         this.matrix.postRotate(value, halfWidth, halfHeight);
      }

      this.matrix.postTranslate(this.translateX - halfWidth, this.translateY - halfHeight);
      this.setImageMatrix(this.matrix);
   }

}
