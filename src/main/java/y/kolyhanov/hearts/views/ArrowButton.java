/*
 * A Button that can switch among three arrow drawables (left, front, right) held in its style.
 * Each switch writes the chosen drawable into both up and down of the style object the button
 * holds. That object is the one passed in or the instance returned by the skin, not a copy. New
 * buttons start on the left arrow.
 */
package y.kolyhanov.hearts.views;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class ArrowButton extends Button {
    private ArrowButtonStyle style;

    public ArrowButton(Skin skin, String styleName) {
        // The style is fetched by name from the skin, and the skin is attached after the delegated
        // constructor has run.
        this(skin.get(styleName, ArrowButtonStyle.class));
        setSkin(skin);
    }

    public ArrowButton(ArrowButtonStyle style) {
        setStyle(style);
        this.style = style;

        // The left arrow is chosen before sizing, so the preferred size is taken with that
        // drawable.
        useLeftArrow();
        setSize(getPrefWidth(), getPrefHeight());
    }

    public void useFrontArrow() {
        // With up and down set to the same drawable, pressing the button does not change its look.
        style.down = style.up = style.front;
    }

    public void useLeftArrow() {
        style.down = style.up = style.left;
    }

    public void useRightArrow() {
        style.down = style.up = style.right;
    }

    public static class ArrowButtonStyle extends Button.ButtonStyle {
        public Drawable left, front, right;

        /**
         * A no-argument constructor lets a skin file fill the fields by reflection.
         */
        public ArrowButtonStyle() {
        }

        public ArrowButtonStyle(Drawable left, Drawable front, Drawable right) {
            this.left = left;
            this.front = front;
            this.right = right;
        }

        public ArrowButtonStyle(ArrowButtonStyle style) {
            // Drawables are copied by reference, not duplicated.
            super(style);
            this.left = style.left;
            this.front = style.front;
            this.right = style.right;
        }
    }
}
