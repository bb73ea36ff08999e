package com.taltevo.android.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** How a route URL finds its screen and its extras (Router.open then starts that screen). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouteRegistryTest {

    @com.taltevo.android.annotation.Router(value = "test/detail", longParams = "id", booleanParams = "flag")
    public static class DetailActivity extends Activity {
    }

    @com.taltevo.android.annotation.Router(value = {"test/list", "test/all"})
    public static class ListFragment extends Fragment {
    }

    @Test
    public void aBuiltRouteLeadsToItsScreenWithTypedExtras() {
        RouteRegistry.register(DetailActivity.class);
        String url = new Route.Builder(RuntimeEnvironment.getApplication()).path("test/detail")
                .withParam("id", 12L).withParam("flag", true).withParam("name", "a b&c").withParam("none", null)
                .build().url;
        assertEquals("zl://test/detail?id=12&flag=true&name=a%20b%26c", url);

        RouteRegistry.Target target = RouteRegistry.find(url);
        assertSame(DetailActivity.class, target.screen);
        Bundle extras = target.arguments(url);
        assertEquals(12L, extras.getLong("id"));
        assertTrue(extras.getBoolean("flag"));
        assertEquals("a b&c", extras.getString("name"));
        assertFalse(extras.containsKey("none"));
    }

    @Test
    public void everyPathOfAScreenLeadsToItAndUnknownPathsToNothing() {
        RouteRegistry.register(ListFragment.class);
        assertSame(ListFragment.class, RouteRegistry.find("zl://test/all/?page=2").screen);
        assertSame(ListFragment.class, RouteRegistry.find("test/list").screen);
        assertEquals("2", RouteRegistry.find("zl://test/all?page=2").arguments("zl://test/all?page=2").getString("page"));
        assertNull(RouteRegistry.find("zl://no/such/page"));
    }
}
