// Stand-in for Samsung Apps' in-app purchase library
package com.samsungapps.plasma;

public class PurchaseTicket
{
}
