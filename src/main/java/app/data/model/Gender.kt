package app.data.model

/** A contact's gender as the users table stores it (by name: "Male", "Female", "Unknown"). */
enum class Gender {
    Male,
    Female,
    Unknown,
}
