package org.jaldelia.app.register;

/**
 * Choices for the register form: the year spinner's items and the suggestions of the college,
 * degree, country, state and city fields (free text is still accepted there).
 */
final class FormSuggestions {

    static final String[] years = {"1", "2", "3", "4", "5"};

    static final String[] colleges = {
            "Riverside Institute of Technology",
            "Hillview College of Engineering",
            "Lakeshore University",
            "Central College of Arts and Science",
            "Valley School of Architecture"
    };

    static final String[] degrees = {"B.Tech", "B.E.", "B.Sc", "B.Com", "B.A.", "B.Arch", "M.Tech",
            "M.Sc", "MBA", "MCA", "Ph.D"};

    static final String[] countries = {"India", "Bangladesh", "Nepal", "Sri Lanka", "Other"};

    static final String[] states = {"Andhra Pradesh", "Karnataka", "Kerala", "Maharashtra",
            "Puducherry", "Tamil Nadu", "Telangana", "West Bengal", "Delhi"};

    static final String[] cities = {"Bengaluru", "Chennai", "Coimbatore", "Hyderabad", "Kochi",
            "Kolkata", "Madurai", "Mumbai", "New Delhi", "Tiruchirappalli"};

    private FormSuggestions() {
    }
}
