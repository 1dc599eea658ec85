/*
 * Turns a stream of stroke points into a smoothed trail of GL point sprites. onFrame sets the
 * origin from each point and appends it as a LinePoint. For each run of three points, it samples a
 * quadratic curve into trailBuffer, and draw renders trailBuffer.count of them. initialize must
 * run first, since it creates the buffer, program, textures and savedCounters. The settings
 * provider must be an EffectSettings, because every use casts it.
 */
package app.draw.brush;

import android.content.Context;
import android.opengl.GLES20;

import app.customize.CustomizeData;
import graphics.buffer.VertexBuffer;
import graphics.particle.PointBatch;
import app.model2.LinePoint;
import app.render.geometry.Vector3;
import app.render.shader.PointSpriteProgram;
import app.render2.CameraController;
import app.render2.RenderHost;
import app.render2.RendererAdapter;
import app.render2.TextureIdProvider;
import drawing.stroke.StrokeColor;
import drawing.stroke.StrokePoint;
import util.gl.GlUtils;

import java.util.ArrayList;
import java.util.List;

public class TrailEffect extends EffectNode {

    public PointBatch trailBuffer;
    public PointSpriteProgram shaderProgram;
    /**
     * Taken at initialize. The start times stored in onFrame and the time uniform in draw are both
     * seconds since this.
     */
    public long startTimeNanos;
    /**
     * Counts points seen. Divided by 10000 it becomes each sample's z, and update rewinds it to
     * the value saved at the last stroke start.
     */
    public int pointCounter;
    /**
     * Stack of pointCounter values, pushed on each type-0 point and popped by update.
     */
    public List<Integer> savedCounters;
    public ArrayList<LinePoint> points = new ArrayList<>();
    public int[] textureIds;
    public float originX;
    public float originY;
    public float originSize;
    public float originAlpha;
    /**
     * Surface width over the camera's render width; onFrame divides thickness by it in preview
     * mode.
     */
    public float viewScale;
    /**
     * The provider, under the name this effect reads it by.
     */
    public TextureIdProvider settings;

    public TrailEffect(Context context, TextureIdProvider textureIds, RenderHost renderer){
        super(context, textureIds, renderer);
        this.settings = textureIds;
    }

    @Override public void onResize2(int width, int height) {
        viewScale = (float) width / CameraController.readRenderWidth(((RendererAdapter)this.host).owner);
    }

    @Override public void initialize() {
        EffectSettings config = (EffectSettings) settings;
        shaderProgram = new PointSpriteProgram(context, config.getVertexShader(), config.getFragmentShader());
        trailBuffer = new PointBatch(100000);
        textureIds = GlUtils.loadTextures(context, ((EffectSettings)settings).getTextureIds());
        startTimeNanos = System.nanoTime();
        savedCounters = new ArrayList<>();
    }

    @Override public void resetState() {
        reset();
    }

    @Override public void release2() {
        GlUtils.deleteTexture(textureIds[0]);
        GLES20.glDeleteProgram(shaderProgram.program);
    }

    @Override public void onPause() {}

    @Override public void onRestart() { reset(); }

    @Override public void save() { }

    /**
     * Shrinks the count by what the index pool returns, clamped at 0, draws that many points, then
     * pops the last saved counter into pointCounter. The pop needs at least one type-0 point since
     * the last reset; otherwise remove(-1) throws IndexOutOfBoundsException.
     */
    @Override public void update() {
        trailBuffer.count -= trailBuffer.indexPool.acquire();
        if(trailBuffer.count < 0) { trailBuffer.count = 0; }
        GLES20.glDrawArrays(GLES20.GL_POINTS, 0, trailBuffer.count);
        ((EffectSettings)settings).setLayer(trailBuffer.count);
        int lastIndex = savedCounters.size() - 1;
        pointCounter = savedCounters.remove(lastIndex);
    }

    @Override public void draw(float[] projectionMatrix, boolean hasCustomization) {
        GLES20.glEnable(GLES20.GL_BLEND);
        // Depth writes are off so overlapping translucent sprites do not hide one another; both
        // states are restored afterwards.
        GLES20.glDepthMask(false);
        // With customization the source is added unscaled (premultiplied-alpha blend); otherwise
        // the ordinary alpha blend is used.
        if (hasCustomization) GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        else GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        draw(projectionMatrix);
        GLES20.glDepthMask(true);
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    @Override public void setSettings(CustomizeData config) {}

    @Override public void onFrame(StrokePoint point, StrokeColor color, int index) {
        int type = point.type;
        float x = point.x;
        float y = point.y;
        float alpha = point.velocity;
        float spread = ((EffectSettings)settings).getSpread(point.pressure, index);
        // 0 starts a new stroke, 1 and 2 move the current origin
        switch (type) {
            case 0:
                // Before initialize there is no buffer, so a type-0 point then neither clears the
                // list nor pushes a counter.
                if(trailBuffer != null) {
                    trailBuffer.indexPool.counter = 0;
                    points.clear();
                    setOrigin(x, y, spread, alpha);
                    savedCounters.add(pointCounter);
                }
                break;
            case 1:
            case 2:
                setOrigin(x, y, spread, alpha);
                break;
        }
        pointCounter += 1;
        float elapsedSeconds = (System.nanoTime() - startTimeNanos) / 1e9f;
        if (isRestoring()) {
            elapsedSeconds -= 30f;
        }
        float lifetime = elapsedSeconds;

        EffectSettings settings = (EffectSettings) this.settings;
        ArrayList<LinePoint> points = this.points;
        float originX = this.originX;
        float originY = this.originY;
        Vector3 anchor = new Vector3(originX, originY, 0f);
        // Thickness is (size*10)^2 * 100, so a spread of 0.5 gives 5^2*100 = 2500. It is then
        // divided by viewScale in preview and multiplied by the camera view scale.
        float thickness = (float) Math.pow(originSize * 10.0, 2.0) * 100.0f;
        if (isPreviewMode()) { thickness /= viewScale; }
        thickness *= CameraController.getViewScale(((RendererAdapter)host).owner);
        LinePoint anchorRawPoint = new LinePoint(anchor, thickness, 0);
        points.add(anchorRawPoint);

        final int rawPointCount = 2;
        int rawPointsSize = points.size();
        float maxVisibility = originAlpha;
        boolean isTabletSized = GlUtils.isTablet(context);
        if (rawPointsSize > rawPointCount) {
            for (int j = rawPointCount; j < rawPointsSize; j++) {
                LinePoint p0 = points.get(j - 2);
                LinePoint p1 = points.get(j - 1);
                LinePoint p2 = points.get(j);
                Vector3 pointA = p0.pos.midpointXY(p1.pos);
                Vector3 pointB = p1.pos.midpointXY(p2.pos);
                float totalLength = pointA.distanceTo(pointB);
                int maxDivisions = 40;
                // Roughly one sample per getSize(thickness) of distance, clamped to the range 3 to
                // 40. A length of 100 with size 10 gives 10, a length of 1000 gives 40, and a
                // length of 5 gives 3.
                int requiredDivs = Math.max((int) (totalLength / settings.getSize(p2.thickness)), 3);
                int divisions = Math.min(maxDivisions, requiredDivs);
                float increment = 1f / divisions;
                // t runs from 0 to (divisions-1)/divisions and never reaches 1. Midpoint B is the
                // next segment's midpoint A, so emitting it here would draw it twice.
                float t = 0;
                // quadratic curve from midpoint A through p1 to midpoint B
                for (int i = 0; i < divisions; i++) {
                    // The three weights always sum to 1; at t = 0.5 they are 0.25, 0.5 and 0.25.
                    float a = (1f - t)*(1f - t);
                    float b = 2*(1f - t)*t;
                    float c = t*t;

                    Vector3 tweened = pointA.scale(a).add(p1.pos.scale(b)).add(pointB.scale(c));

                    float half = 0.5f;
                    // Thickness follows the same weights: the average of p0 and p1 at the start,
                    // p1 in the middle, and the average of p1 and p2 at the end.
                    float thickAB = (p0.thickness + p1.thickness) * half;
                    float thicknessLeft = a*thickAB;

                    float thickBC = (p1.thickness + p2.thickness) * half;
                    float thicknessRight = c*thickBC;
                    float thicknessMiddle = b*p1.thickness;
                    float tweenedThickness = thicknessMiddle + thicknessLeft + thicknessRight;
                    if (isTabletSized) {
                        tweenedThickness = (float) (tweenedThickness * 0.68);
                    }
                    settings.setLayer(trailBuffer.count);
                    // Later points get a larger z, so pointCounter 2500 gives 0.25.
                    tweened.z = pointCounter / 10000f;
                    // Visibility is originAlpha, which setOrigin took from the point's velocity.
                    trailBuffer.addPoint(tweened, settings.getTextureIndex(color), settings.getLayerIndex(color),
                            lifetime, tweenedThickness, maxVisibility);

                    t = t + increment;
                }
            }

            // Starting from the cleared list, the size here is at most 3. This loop therefore
            // removes only index 0 and keeps the last two points as context for the next curve.
            for(int i = 0; i < rawPointsSize - rawPointCount; i++) {
                points.remove(i);
            }
        }
        if(type == 1) {
            trailBuffer.indexPool.release();
        }
    }

    public final void setOrigin(float x, float y, float size, float alpha) {
        originX = x;
        originY = y;
        originSize = size;
        originAlpha = alpha;
    }

    /**
     * Needs initialize to have run, because savedCounters is created there; before then, only the
     * buffer part is skipped.
     */
    public final void reset() {
        if(trailBuffer != null) {
            trailBuffer.indexPool.entries.clear();
            trailBuffer.indexPool.counter = 0;
            trailBuffer.count = 0;
            // Twelve floats per point, matching the 48-byte stride bound in draw.
            trailBuffer.data = new float[trailBuffer.capacity * 12];
            trailBuffer.buffer = new VertexBuffer(trailBuffer.data);
        }
        ((EffectSettings)settings).setLayer(0);
        pointCounter = 0;
        savedCounters.clear();
    }

    public void draw(float[] projectionMatrix) {
        float[] matrix = projectionMatrix;
        float lifeTime = (System.nanoTime() - startTimeNanos) / 1e9f;

        PointBatch buffer = trailBuffer;
        PointSpriteProgram shader = shaderProgram;

        float depth = -0.9f;
        matrix = GlUtils.withDepth(matrix, depth);
        int textureId = textureIds[0];

        boolean isPreviewMode = isPreviewMode();
        GLES20.glUseProgram(shader.program);
        GLES20.glUniformMatrix4fv(shader.matrixLocation, 1, false, matrix, 0);
        GLES20.glUniform1f(shader.timeLocation, lifeTime);
        GLES20.glUniform1i(shader.textureUnit0Location, 0);
        GLES20.glUniform1i(shader.lastSceneRestoreModeLocation, 0);
        GLES20.glUniform1f(shader.lineForEffectLocation, 0f);
        GLES20.glUniform1i(shader.renderingModeLocation, isPreviewMode ? 1 : 0);
        GLES20.glUniform1i(shader.autoColorEffectLocation, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // Each vertex is 12 floats (48 bytes): position at slot 0, colour at 3, start time at 9,
        // thickness at 10 and one more value at 11. Slots 6 to 8 are not bound here.
        buffer.buffer.bindAttribute(0, shader.positionLocation, 3, 12*4);
        buffer.buffer.bindAttribute(3, shader.colorLocation, 3, 12*4);
        buffer.buffer.bindAttribute(9, shader.startTimeLocation, 1, 12*4);
        buffer.buffer.bindAttribute(10, shader.thicknessLocation, 1, 12*4);
        buffer.buffer.bindAttribute(11, shader.unusedLocation, 1, 12*4);
        GLES20.glDrawArrays(GLES20.GL_POINTS, 0, trailBuffer.count);
    }
}
