/*
 * An abstract root with sixteen nested subclasses, one for each kind of node. None of them adds
 * fields or methods, so code can tell nodes apart only by their class, for example with
 * instanceof.
 */
package model;

public abstract class Node {
    public static class Text extends Node {
    }

    public static class Image extends Node {
    }

    public static class Separator extends Node {
    }

    public static class Container extends Node {
    }

    public static class State extends Node {
    }

    public static class Grid extends Node {
    }

    public static class Slider extends Node {
    }

    public static class Select extends Node {
    }

    public static class Indicator extends Node {
    }

    public static class Input extends Node {
    }

    public static class Tabs extends Node {
    }

    public static class Pager extends Node {
    }

    public static class Gallery extends Node {
    }

    public static class SeparatorRow extends Node {
    }

    public static class Row extends Node {
    }

    public static class Custom extends Node {
    }
}
