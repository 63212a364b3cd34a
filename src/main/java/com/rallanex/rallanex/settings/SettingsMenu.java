/*
 * Declares a menu screen that takes all its behaviour from Menu_Base.
 */
package com.rallanex.rallanex.settings;

import com.rallanex.rallanex.classes.Menu_Base;

public class SettingsMenu extends Menu_Base {}
