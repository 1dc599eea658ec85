/*
 * Wraps a float array in a direct, native-order FloatBuffer that GLES20 reads as client-side
 * vertex data. update copies a changed slice of the array into the same offsets of the buffer.
 * bindAttribute points one shader attribute at a float offset inside the buffer. Both methods move
 * the buffer's position only for their own call and set it back to 0 before returning.
 */
package graphics.buffer;

import android.opengl.GLES20;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class VertexBuffer {
    public final FloatBuffer buffer;

    public VertexBuffer(float[] vertexData) {
        if (vertexData == null) {
            // A null array makes checkParameterIsNotNull throw, so the throw after it is never
            // reached.
            Intrinsics.checkParameterIsNotNull(vertexData, "vertexData");
            throw null;
        }

        // glVertexAttribPointer needs direct memory in native byte order for a client-side array;
        // each float takes 4 bytes, so 10 floats need 40 bytes.
        FloatBuffer buffer = ByteBuffer.allocateDirect(vertexData.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(vertexData);
        Intrinsics.checkExpressionValueIsNotNull(buffer, "ByteBuffer.allocateDirec…tBuffer().put(vertexData)");
        this.buffer = buffer;
    }

    public final void update(float[] vertexData, int offset, int length) {
        if (vertexData == null) {
            Intrinsics.checkParameterIsNotNull(vertexData, "vertexData");
            throw null;
        }

        // The same offset is used in the array and in the buffer, so update(data, 25, 25) copies
        // data[25..49] into floats 25..49; offset + length must fit in both.
        buffer.position(offset);
        buffer.put(vertexData, offset, length);
        buffer.position(0);
    }

    public final void bindAttribute(int index, int location, int size, int stride) {
        // index counts floats while stride counts bytes: with 6-float vertices and stride 24,
        // index 3 makes GL read floats 3..5 of each vertex. The pointer is taken from the position
        // at this call, so resetting it afterwards does not move it.
        buffer.position(index);
        GLES20.glVertexAttribPointer(location, size, GLES20.GL_FLOAT, false, stride, buffer);
        GLES20.glEnableVertexAttribArray(location);
        buffer.position(0);
    }

    /**
     * bindAttribute under the name ParticleEffect uses for its particle buffer.
     */
    public final void bind(int index, int location, int size, int stride) {
        bindAttribute(index, location, size, stride);
    }

    /**
     * bindAttribute under the name the backgrounds use.
     */
    public final void setVertexAttribPointer(int index, int location, int size, int stride) {
        bindAttribute(index, location, size, stride);
    }
}
