package com.ixrirel.elvshi;

import org.junit.After;
import org.junit.Before;

/**
 * What every job test does around each test: a fresh host over the backend stand-in, its records
 * back to the seed, and the host closed afterwards.
 */
public abstract class JobTestBase {

    protected AppHost host;

    @Before
    public void startHost() throws Exception {
        host = new AppHost();
        AppHost.backend().reset();
    }

    @After
    public void closeHost() {
        host.close();
    }
}
