/*
 * Converts the first two model colors to RGB and sets them as the two end colors of the owner's
 * gradient quad.
 */
package app.background;

import base.gl.GlHelper;

import app.render2.Task;

/**
 * A loop task that sets the gradient colors of its owner's quad.
 */
public class GradientColorTask extends Task {

    public final int[] colors;
    public final GradientBackground owner;

    public GradientColorTask(GradientBackground owner, int[] colors) {
        this.owner = owner;
        this.colors = colors;
    }

    @Override
    public void execute() {
        // The colors array needs at least two entries; any entries past the second are ignored.
        final float[] color0 = GlHelper.toRgb(this.colors[0]);
        final float[] color1 = GlHelper.toRgb(this.colors[1]);

        this.owner.renderer.setColors(color0[0],
                color0[1],
                color0[2],
                color1[0],
                color1[1],
                color1[2]);
    }
}
