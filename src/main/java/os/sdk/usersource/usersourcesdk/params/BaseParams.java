package os.sdk.usersource.usersourcesdk.params;

/**
 * Base of the SDK's parameter holders.
 */
public class BaseParams {
}
