/*
 * Graph request callback whose parsed result is an ExperienceFactory built from the user object in
 * the response. Request parameters come from the public userCallback builder when it is set and
 * are null otherwise; the path is the inherited graphPath value.
 */
package app.ui;

import android.os.Bundle;

import com.facebook.Response;
import com.facebook.model.GraphUser;

public final class FacebookUserRequest extends ResponseCallback {

    public ExperienceFactory.FieldsBuilder userCallback;

    @Override
    protected final Object parseResponse(Response response) {

        GraphUser user = response.getGraphObjectAs(GraphUser.class);

        return new ExperienceFactory(user);
    }

    public FacebookUserRequest(FacebookSessionManager handle) {
        super(handle);
    }

    @Override
    protected final String getGraphPath() {
        return graphPath;
    }

    @Override
    protected final Bundle getParameters() {

        if (userCallback != null)
            return userCallback.params;

        return null;
    }
}
