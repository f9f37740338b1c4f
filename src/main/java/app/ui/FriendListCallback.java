/*
 * A null result list is reported as empty. Otherwise each user is wrapped in an ExperienceFactory,
 * and the list is converted through MainActivity.toFriends before delivery. A null listener
 * receives nothing on either path.
 */
package app.ui;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphUser;
import com.cynotro.cardgame29.free.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the Graph API friend list in a response into ExperienceFactory objects and hands them to the
 * listener.
 */
final class FriendListCallback implements Request.Callback
{
	private FriendListSessionCallback owner;

	private final DataListener callback;

	FriendListCallback(FriendListSessionCallback friendListSessionCallback, DataListener listener)
	{
		owner = friendListSessionCallback;

		callback = listener;
	}

	@Override
	public final void onCompleted(Response response)
	{
		System.out.println("MainActivity.getFriendList()3");
		List<GraphUser> results = GraphWrapper.getMultiResultData(response, GraphUser.class);
		// Only a null list counts as empty here; an empty non-null list goes to onItems with no
		// entries.
		if (results == null)
		{
			if (callback != null)
			{
				callback.onEmpty();
			}
		}
		else
		{
			List<ExperienceFactory> users = new ArrayList<ExperienceFactory>(results.size());
			for (GraphUser user : results)
			{
				users.add(new ExperienceFactory(user));
			}
			if (callback != null)
			{
				callback.onItems(MainActivity.toFriends(users));
			}
		}
	}
}
