// Stand-in for the Baidu location SDK's location listener (the app names it a_2, the decompiler's name
// for BDAbstractLocationListener): gets each fix of a LocationClient, on the main thread.
package com.baidu.location;

public abstract class a_2 {
    public abstract void onReceiveLocation(BDLocation location);
}
