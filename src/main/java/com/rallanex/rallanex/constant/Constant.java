/*
 * Shared string keys and integer codes, plus one array that collects the six item result codes in
 * a fixed order.
 */
package com.rallanex.rallanex.constant;

public class Constant {

    /**
     * The five string keys all have different values, so values stored under them in one key-value
     * container never replace each other.
     */
    public static final String EXTRA_KEY_EXPENSE_CLAIM_ID = "expense_claim_id";
    public static final String EXTRA_KEY_EXPENSE_CLAIM_ITEM_ID = "expense_claim_item_id";
    public static final String EXTRA_KEY_EXPENSE_CLAIM_STATUS = "expense_claim_status";
    public static final String EXTRA_KEY_EXPENSE_CLAIM_DEFAULT_COST_CODE_UID = "expense_claim_default_cost_code_uid";
    public static final String EXTRA_KEY_EXPENSE_CLAIM_TYPE_ID = "expense_claim_type_uid";


    // Expense claim request and result codes
    public static final int REQUEST_CODE_EXPENSE_CLAIM = 1;
    /**
     * The result codes run from 11 to 16, and none of them equals the request code 1.
     */
    public static final int RESULT_CODE_FLIGHT_EXPENSE_CLAIM = 11;
    public static final int RESULT_CODE_PER_DIEM_EXPENSE_CLAIM = 12;
    public static final int RESULT_CODE_MILEAGE_ADVANCED_EXPENSE_CLAIM = 13;
    public static final int RESULT_CODE_MILEAGE_BASIC_EXPENSE_CLAIM = 14;
    public static final int RESULT_CODE_GENERAL_EXPENSE_CLAIM = 15;
    public static final int RESULT_CODE_ENTERTAINMENT_EXPENSE_CLAIM = 16;

    /**
     * Holds 11 through 16 in declaration order. final fixes only the array reference, so code
     * holding the array can still change its elements.
     */
    public static final Integer[] EXPENSE_CLAIM_ITEMS_RESULT_CODE_LIST = new Integer[]{
            RESULT_CODE_FLIGHT_EXPENSE_CLAIM,
            RESULT_CODE_PER_DIEM_EXPENSE_CLAIM,
            RESULT_CODE_MILEAGE_ADVANCED_EXPENSE_CLAIM,
            RESULT_CODE_MILEAGE_BASIC_EXPENSE_CLAIM,
            RESULT_CODE_GENERAL_EXPENSE_CLAIM,
            RESULT_CODE_ENTERTAINMENT_EXPENSE_CLAIM};

}
