/*
 * Plain holder for one question: two operands, an operator string, the result and three options.
 * Nothing here computes or checks the result against the operands. Whoever fills it keeps them
 * consistent.
 */
package app.cricket.score;

/**
 * One generated quiz question: two operands, an operator, the result and three wrong options.
 */
public class QuizQuestion {
    /**
     * Boxed Doubles, so any field left unset is null rather than 0.
     */
    private Double firstOperand;
    private Double secondOperand;
    /**
     * Shown verbatim between the operands; it is never evaluated here.
     */
    private String operator;
    private Double result;
    private Double option1;
    private Double option2;
    private Double option3;

    public Double getFirstOperand() {
        return firstOperand;
    }

    public void setFirstOperand(Double firstOperand) {
        this.firstOperand = firstOperand;
    }

    public Double getSecondOperand() {
        return secondOperand;
    }

    public void setSecondOperand(Double secondOperand) {
        this.secondOperand = secondOperand;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * QuizFragment compares each tapped button's value to this with equals.
     */
    public Double getResult() {
        return result;
    }

    public void setResult(Double result) {
        this.result = result;
    }

    public Double getOption1() {
        return option1;
    }

    public void setOption1(Double option1) {
        this.option1 = option1;
    }

    public Double getOption2() {
        return option2;
    }

    public void setOption2(Double option2) {
        this.option2 = option2;
    }

    public Double getOption3() {
        return option3;
    }

    public void setOption3(Double option3) {
        this.option3 = option3;
    }
}
