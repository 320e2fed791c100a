package im.vector.app.features.login

/** Whether the user signs up for a new account or signs in to one, once the server is chosen. */
enum class SignMode {
    Unknown,
    SignUp,
    SignIn
}
