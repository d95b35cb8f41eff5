package standin;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * Part of the stand-in for the app's backend, not the real one. The weight of a profile from its
 * shape's measures (mm, by parameter name) and its material's density (g/cm³), in kilograms; 0 when
 * a measure is missing or not positive.
 */
class Weights {

    static double kilograms(String shape, JsonNode asked) {
        double density = asked.path("CMaterial").path("Density").asDouble();
        double length = measure(asked, "Length");
        double area;
        switch (shape) {
            case "Plate":
                area = measure(asked, "Width") * measure(asked, "Thickness");
                break;
            case "RoundBar":
                area = Math.PI / 4 * Math.pow(measure(asked, "Diameter"), 2);
                break;
            case "Tube":
                double outer = measure(asked, "Diameter");
                double inner = outer - 2 * measure(asked, "Thickness");
                area = inner > 0 ? Math.PI / 4 * (outer * outer - inner * inner) : 0;
                break;
            default:
                area = 0;
        }
        double cubicMillimetres = area * length;
        return cubicMillimetres > 0 && density > 0 ? cubicMillimetres * density / 1_000_000 : 0;
    }

    private static double measure(JsonNode asked, String name) {
        for (JsonNode param : asked.path("CShapeParams")) {
            if (param.path("Name").asText().startsWith(name) && param.path("Value").asDouble() > 0) return param.path("Value").asDouble();
        }
        return 0;
    }
}
