module EnchantLevels {
	requires spigot.api;
	requires java.base;
	// Only this package is exported, so the listener package stays internal to the module.
	exports welsatix.enchantlevels;

}
