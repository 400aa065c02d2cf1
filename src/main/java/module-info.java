/**
 * Declares the plugin module, requiring the Spigot API and exporting its main package.
 */
module EnchantLevels {
	requires spigot.api;
	exports welsatix.enchantlevels;

}
