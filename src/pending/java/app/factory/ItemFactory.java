/*
 * Builds Item objects on request: each create call asks the component's two providers for a source
 * and a config, then passes both with the given string to the Item constructor.
 */
package app.factory;

import injection.SingletonComponent;

import javax.inject.Provider;

public final class ItemFactory implements Item.Factory {
    public final SingletonComponent component;

    public ItemFactory(SingletonComponent component) {
        this.component = component;
    }

    @Override
    public final Item create(String str) {
        SingletonComponent component = this.component;
        // Both providers are asked again on every call, so each Item gets whatever instances they
        // return at that moment.
        ItemSource source = (ItemSource) ((Provider) component.itemSourceProvider).get();
        ItemConfig config = (ItemConfig) ((Provider) component.itemConfigProvider).get();
        return new Item(str, source, config);
    }
}
