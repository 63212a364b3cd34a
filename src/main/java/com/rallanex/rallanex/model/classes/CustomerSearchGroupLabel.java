/*
 * Logic-free group label with an enabled flag and error text.
 */
package com.rallanex.rallanex.model.classes;

public class CustomerSearchGroupLabel
{
    public String customerGroupLabel ;
    public boolean isEnabled ;
    public String errorMessage ;
}
