package com.rallanex.rallanex.settings;

import com.rallanex.rallanex.classes.RallanexBase;

/**
 * Adds no members of its own; every behaviour comes from RallanexBase.
 */
public class ExpenseClaimTabs extends RallanexBase {}
