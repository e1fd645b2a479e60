// Stand-in for the AdMob mediation adapter (com.google.ads.mediation.admob): names the network
// that a request's extras are for.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
