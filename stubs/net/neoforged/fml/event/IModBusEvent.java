// Stand-in for NeoForge's IModBusEvent (net.neoforged.fml.event); not NeoForge's code.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
