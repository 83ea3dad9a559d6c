/*
 * Routes a Node to a handler for its concrete type and produces a result of type T with the help
 * of a Resolver, in visitor style. dispatch tests the node against sixteen Node subtypes in a
 * fixed order and calls the matching resolveX method; a node of any other type ends in
 * NoWhenBranchMatchedException. Every handler except resolveState passes its arguments to n_2.g by
 * name and then falls back to the abstract resolve. A subclass therefore has to implement resolve
 * and resolveState, and overrides the other handlers only for types it treats differently.
 */
package app.view.dispatch;

import kotlin.NoWhenBranchMatchedException;

import model.Node;

import resolver.Resolver;

import v5.n_2;

/**
 * The class declares no fields, so any state used while building a T lives in subclasses.
 */
public abstract class NodeVisitor<T> {
    /**
     * Shared fallback for every default handler; it gets the node typed only as Node, so an
     * implementation that needs subtype details must test the type itself or override the matching
     * resolveX.
     */
    protected abstract T resolve(Node div, Resolver expressionResolver);

    /**
     * Each default handler passes data and resolver to n_2.g with the parameter name as a string,
     * then forwards both to resolve without changes.
     */
    protected T resolveText(Node.Text data, Resolver resolver) {
        n_2.g(data, "data");
        n_2.g(resolver, "resolver");
        return resolve(data, resolver);
    }

    protected T resolveImage(Node.Image data, Resolver resolver) {
        n_2.g(data, "data");
        n_2.g(resolver, "resolver");
        return resolve(data, resolver);
    }

    protected T resolveSeparator(Node.Separator data, Resolver resolver) {
        n_2.g(data, "data");
        n_2.g(resolver, "resolver");
        return resolve(data, resolver);
    }

    protected T resolveContainer(Node.Container data, Resolver resolver) {
        n_2.g(data, "data");
        n_2.g(resolver, "resolver");
        return resolve(data, resolver);
    }

    /**
     * Has no default body, so every subclass must decide how State nodes are handled; they never
     * reach resolve unless the subclass sends them there.
     */
    protected abstract T resolveState(Node.State data, Resolver expressionResolver);

    protected T resolveGrid(Node.Grid data, Resolver resolver) {
        n_2.g(data, "data");
        n_2.g(resolver, "resolver");
        return resolve(data, resolver);
    }

    protected T resolveSlider(Node.Slider data, Resolver resolver) {
        n_2.g(data, "data");
        n_2.g(resolver, "resolver");
        return resolve(data, resolver);
    }

    protected T resolveSelect(Node.Select data, Resolver resolver) {
        n_2.g(data, "data");
        n_2.g(resolver, "resolver");
        return resolve(data, resolver);
    }

    protected T resolveIndicator(Node.Indicator data, Resolver resolver) {
        n_2.g(data, "data");
        n_2.g(resolver, "resolver");
        return resolve(data, resolver);
    }

    protected T resolveInput(Node.Input data, Resolver resolver) {
        n_2.g(data, "data");
        n_2.g(resolver, "resolver");
        return resolve(data, resolver);
    }

    protected T resolveTabs(Node.Tabs data, Resolver resolver) {
        n_2.g(data, "data");
        n_2.g(resolver, "resolver");
        return resolve(data, resolver);
    }

    protected T resolvePager(Node.Pager data, Resolver resolver) {
        n_2.g(data, "data");
        n_2.g(resolver, "resolver");
        return resolve(data, resolver);
    }

    protected T resolveGallery(Node.Gallery data, Resolver resolver) {
        n_2.g(data, "data");
        n_2.g(resolver, "resolver");
        return resolve(data, resolver);
    }

    protected T resolveSeparatorRow(Node.SeparatorRow data, Resolver resolver) {
        n_2.g(data, "data");
        n_2.g(resolver, "resolver");
        return resolve(data, resolver);
    }

    protected T resolveRow(Node.Row data, Resolver resolver) {
        n_2.g(data, "data");
        n_2.g(resolver, "resolver");
        return resolve(data, resolver);
    }

    protected T resolveCustom(Node.Custom data, Resolver resolver) {
        n_2.g(data, "data");
        n_2.g(resolver, "resolver");
        return resolve(data, resolver);
    }

    // Routes the node to the handler for its concrete type.
    protected final T dispatch(Node div, Resolver resolver) {
        // These calls run before any routing, and the default handlers then pass the same values
        // to n_2.g a second time.
        n_2.g(div, "div");
        n_2.g(resolver, "resolver");
        // The first instanceof that matches wins, so if any of these Node types extends another, a
        // node of the subtype goes to whichever test comes first, and reordering the tests can
        // change which handler runs.
        if (div instanceof Node.Row)
            return resolveRow((Node.Row) div, resolver);
        if (div instanceof Node.Grid)
            return resolveGrid((Node.Grid) div, resolver);
        if (div instanceof Node.Container)
            return resolveContainer((Node.Container) div, resolver);
        if (div instanceof Node.Tabs)
            return resolveTabs((Node.Tabs) div, resolver);
        if (div instanceof Node.Text)
            return resolveText((Node.Text) div, resolver);
        if (div instanceof Node.State)
            return resolveState((Node.State) div, resolver);
        if (div instanceof Node.Separator)
            return resolveSeparator((Node.Separator) div, resolver);
        if (div instanceof Node.Indicator)
            return resolveIndicator((Node.Indicator) div, resolver);
        if (div instanceof Node.SeparatorRow)
            return resolveSeparatorRow((Node.SeparatorRow) div, resolver);
        if (div instanceof Node.Gallery)
            return resolveGallery((Node.Gallery) div, resolver);
        if (div instanceof Node.Image)
            return resolveImage((Node.Image) div, resolver);
        if (div instanceof Node.Slider)
            return resolveSlider((Node.Slider) div, resolver);
        if (div instanceof Node.Pager)
            return resolvePager((Node.Pager) div, resolver);
        if (div instanceof Node.Select)
            return resolveSelect((Node.Select) div, resolver);
        if (div instanceof Node.Input)
            return resolveInput((Node.Input) div, resolver);
        if (div instanceof Node.Custom)
            return resolveCustom((Node.Custom) div, resolver);
        // Reached only for a Node that is none of the sixteen tested types; a new Node subtype
        // needs its own branch and handler here, or dispatch throws for it.
        throw new NoWhenBranchMatchedException();
    }
}
