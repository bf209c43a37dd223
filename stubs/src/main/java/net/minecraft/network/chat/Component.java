// Stands in for the host's Component (intermediary class_2561): a piece of chat text.
package net.minecraft.network.chat;

public interface Component {
    String getString();
}
