package y.kolyhanov.hearts.views;

import com.badlogic.gdx.scenes.scene2d.ui.a_2;
import com.badlogic.gdx.scenes.scene2d.ui.g_2;

import t0.f_2;

public class ArrowButton extends a_2 {
    private ArrowButtonStyle style;

    public ArrowButton(g_2 skin, String styleName) {
        this(skin.p(styleName, ArrowButtonStyle.class));
        i1(skin);
    }

    /**
     * The style object passed in is stored and mutated by the use*Arrow methods, so every holder
     * of that same instance sees the arrow change.
     */
    public ArrowButton(ArrowButtonStyle style) {
        s1(style);
        this.style = style;

        // Buttons start out showing the left arrow.
        useLeftArrow();
        g0(g(), d());
    }

    public void useFrontArrow() {
        // up and down get the same drawable, so pressing the button does not change its image.
        style.down = style.up = style.front;
    }

    public void useLeftArrow() {
        style.down = style.up = style.left;
    }

    public void useRightArrow() {
        style.down = style.up = style.right;
    }

    public static class ArrowButtonStyle extends a_2.b_2 {
        public f_2 left, front, right;

        public ArrowButtonStyle() {
        }

        public ArrowButtonStyle(f_2 left, f_2 front, f_2 right) {
            this.left = left;
            this.front = front;
            this.right = right;
        }

        /**
         * Copies the three arrow drawable references, not the drawables themselves.
         */
        public ArrowButtonStyle(ArrowButtonStyle style) {
            super(style);
            this.left = style.left;
            this.front = style.front;
            this.right = style.right;
        }
    }
}
