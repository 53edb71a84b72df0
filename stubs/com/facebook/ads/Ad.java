/* Stand-in for Facebook Audience Network, an ad service no registry here serves: see AdSettings. */
package com.facebook.ads;

public interface Ad {
    void destroy();
}
